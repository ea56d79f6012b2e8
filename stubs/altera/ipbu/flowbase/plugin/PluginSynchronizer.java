// Stand-in for the toolbench's plug-in manager, which can't be had: records the files that the
// plug-in asks it to generate.
package altera.ipbu.flowbase.plugin;

import java.util.LinkedHashMap;

public class PluginSynchronizer
{
    private LinkedHashMap<String, String> m_files = new LinkedHashMap<String, String>();

    public void addGenerateTimeFile(String strName, String strDescription)
    {
        m_files.put(strName, strDescription);
    }

    /** The generate-time files by name, with their descriptions. */
    public LinkedHashMap<String, String> getGenerateTimeFiles()
    {
        return m_files;
    }
}
