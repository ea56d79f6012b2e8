// Stand-in for the toolbench's netlist, which can't be had: its file section and the wizard
// privates.
package altera.ipbu.flowbase.netlist;

import altera.ipbu.flowbase.exceptions.EntryNotFoundException;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteableFileInterface;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteablePrivateInterface;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Netlist implements NetlistWriteableFileInterface, NetlistWriteablePrivateInterface
{
    private ArrayList<NetlistFile> m_files = new ArrayList<NetlistFile>();
    private HashMap<String, String> m_privates = new HashMap<String, String>();

    public NetlistWriteableFileInterface getFileSection()
    {
        return this;
    }

    public void addModifyFile(NetlistFile objFile)
    {
        m_files.add(objFile);
    }

    public ArrayList<NetlistFile> getFiles()
    {
        return m_files;
    }

    public Map.Entry<String, String> getPrivate(String strName) throws EntryNotFoundException
    {
        String strValue = m_privates.get(strName);
        if (strValue == null)
        {
            throw new EntryNotFoundException(strName);
        }
        return new AbstractMap.SimpleEntry<String, String>(strName, strValue);
    }

    public void setPrivate(String strName, String strValue)
    {
        m_privates.put(strName, strValue);
    }

    public void clearPrivates()
    {
        m_privates.clear();
    }
}
