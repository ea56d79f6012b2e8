// Stand-in for the toolbench's shared objects, which can't be had.
package altera.ipbu.flowbase;

import altera.ipbu.flowbase.netlist.Netlist;
import altera.ipbu.flowbase.plugin.PluginSynchronizer;

public interface SharedObjectsInterface
{
    PluginSynchronizer getPluginManager();

    Netlist getNetlist();
}
