// Stand-in for the toolbench's netlist file section, which can't be had.
package altera.ipbu.flowbase.netlist.legacy;

import altera.ipbu.flowbase.netlist.NetlistFile;

public interface NetlistWriteableFileInterface
{
    void addModifyFile(NetlistFile objFile);
}
