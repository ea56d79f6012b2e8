// Stand-in for the toolbench host's symbol group, which can't be had.
package JWizard.CnxSymItems;

import JWizard.CnxItems.CnxPort;

import java.util.ArrayList;
import java.util.List;

/**
 * The ports of a symbol, written as one SYMBOL line of the .cnx file.
 */
public class CnxSymGroup
{
    private List<CnxPort> m_ports;

    public CnxSymGroup(List<CnxPort> ports)
    {
        m_ports = new ArrayList<CnxPort>(ports);
    }

    public String genCnxOutputLine()
    {
        StringBuilder line = new StringBuilder("SYMBOL:");
        for (CnxPort port : m_ports)
        {
            line.append(' ').append(port).append(';');
        }
        return line.toString();
    }
}
