// Stand-in for the toolbench's own call of a plug-in, which can't be had: starts the wizard class
// named first through its iptb_main, waits until its window has closed, and prints the files
// that the plug-in registered.
import JWizard.Main.JWizardClass;

import altera.ipbu.flowbase.netlist.NetlistFile;

import java.util.Arrays;
import java.util.Map;

public class ToolbenchLauncher
{
    public static void main(String[] args) throws Exception
    {
        if (args.length == 0)
        {
            System.out.println("Usage: ToolbenchLauncher <wizard class> <path/variation.vhd> [<initialization.ptf>]");
            System.exit(1);
        }
        String[] argv = Arrays.copyOfRange(args, 1, args.length);
        JWizardClass wizard = (JWizardClass) Class.forName(args[0])
            .getMethod("iptb_main", String[].class).invoke(null, (Object) argv);
        while (wizard.isDisplayable())
        {
            Thread.sleep(200);
        }
        for (NetlistFile file : JWizardClass.getIPTBSharedObjects().getNetlist().getFiles())
        {
            System.out.println("netlist file: " + file);
        }
        for (Map.Entry<String, String> file : JWizardClass.getIPTBSharedObjects().getPluginManager()
            .getGenerateTimeFiles().entrySet())
        {
            System.out.println("generate-time file: " + file.getKey() + " (" + file.getValue() + ")");
        }
        System.exit(0);
    }
}
