// Stand-in for the toolbench's wizard privates, which can't be had.
package altera.ipbu.flowbase.netlist.legacy;

import altera.ipbu.flowbase.exceptions.EntryNotFoundException;

import java.util.Map;

public interface NetlistWriteablePrivateInterface
{
    Map.Entry<String, String> getPrivate(String strName) throws EntryNotFoundException;
}
