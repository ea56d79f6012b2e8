// Stand-in for the toolbench host's port item, which can't be had: a port with name, direction
// and width.
package JWizard.CnxItems;

public class CnxPort
{
    public static final String INPUT = "input";
    public static final String OUTPUT = "output";

    private String m_strName;
    private String m_strDirection;
    private int m_intWidth;

    public CnxPort(String strName, String strDirection, int intWidth)
    {
        m_strName = strName;
        m_strDirection = strDirection;
        m_intWidth = intWidth;
    }

    public static int getCnxTypeID()
    {
        return 1;
    }

    public String getName()
    {
        return m_strName;
    }

    public boolean isInput()
    {
        return INPUT.equals(m_strDirection);
    }

    public int getWidth()
    {
        return m_intWidth;
    }

    /** The port as the symbol line lists it: name, direction and width. */
    public String toString()
    {
        return m_strName + " " + m_strDirection + " " + m_intWidth;
    }
}
