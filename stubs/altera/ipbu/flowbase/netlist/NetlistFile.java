// Stand-in for the toolbench's netlist file entry, which can't be had.
package altera.ipbu.flowbase.netlist;

public class NetlistFile
{
    private String m_strName;
    private int m_intType;

    public NetlistFile(String strName, int intType)
    {
        m_strName = strName;
        m_intType = intType;
    }

    public String toString()
    {
        return m_strName + " (type " + m_intType + ")";
    }
}
