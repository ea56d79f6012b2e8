// Stand-in for the toolbench host's initialization file reader, which can't be had: reads the
// KEY = "value"; entries of a .ptf file.
package JWizard.Utilities;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WizardPtfFileReader
{
    public static class PtfException extends Exception
    {
        public PtfException(String strMessage)
        {
            super(strMessage);
        }
    }

    private static final Pattern ENTRY = Pattern.compile("\\s*(\\w+)\\s*=\\s*\"(.*)\"\\s*;\\s*");

    private HashMap<String, String> m_entries = new HashMap<String, String>();

    public WizardPtfFileReader(String strFile, boolean booOpenCorePlus) throws PtfException
    {
        if (strFile == null)
        {
            throw new PtfException("No initialization file was given");
        }
        try (BufferedReader in = new BufferedReader(new FileReader(strFile)))
        {
            String strLine;
            while ((strLine = in.readLine()) != null)
            {
                Matcher m = ENTRY.matcher(strLine);
                if (m.matches())
                {
                    m_entries.put(m.group(1), m.group(2));
                }
            }
        }
        catch (IOException e)
        {
            throw new PtfException("Cannot read " + strFile + ": " + e.getMessage());
        }
    }

    public String getOcpSecondMessage() throws PtfException
    {
        return getEntry("OCP_SECOND_MESSAGE");
    }

    public String getOcpSecondWindowTitle() throws PtfException
    {
        return getEntry("OCP_SECOND_WINDOW_TITLE");
    }

    private String getEntry(String strKey) throws PtfException
    {
        String strValue = m_entries.get(strKey);
        if (strValue == null)
        {
            throw new PtfException("The initialization file has no " + strKey);
        }
        return strValue;
    }
}
