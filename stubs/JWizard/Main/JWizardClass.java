// Stand-in for the toolbench host's wizard frame, which can't be had: a plain working
// replacement with the members that the wizard calls.
package JWizard.Main;

import JWizard.Symbol.DefWizardSymbol;
import JWizard.WizardPages.JWizardPage;

import altera.ipbu.flowbase.SharedObjectsInterface;
import altera.ipbu.flowbase.netlist.Netlist;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteablePrivateInterface;
import altera.ipbu.flowbase.plugin.PluginSynchronizer;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * A frame that shows the wizard's pages as tabs, its symbol beside them, and Cancel and Finish.
 */
public class JWizardClass extends JFrame
{
    private static final Netlist s_netlist = new Netlist();
    private static final PluginSynchronizer s_plugins = new PluginSynchronizer();
    private static final SharedObjectsInterface s_shared = new SharedObjectsInterface()
    {
        public PluginSynchronizer getPluginManager() { return s_plugins; }
        public Netlist getNetlist() { return s_netlist; }
    };

    /** The initialization (.ptf) file given as the second argument, or null. */
    protected String m_initializationFilename;

    /**
     * Evaluation mode: set when no licence is granted. This stand-in has no licence server, and its
     * answer always refuses.
     */
    protected boolean m_openCorePlus = true;

    private final ArrayList<JWizardPage> m_pages = new ArrayList<JWizardPage>();
    private DefWizardSymbol m_symbol;
    private String m_strPath;
    private String m_strName;
    private String m_strExt;

    public JWizardClass(String strTitle)
    {
        super(strTitle);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    public static SharedObjectsInterface getIPTBSharedObjects()
    {
        return s_shared;
    }

    public static NetlistWriteablePrivateInterface getIPTBWizardPrivates()
    {
        return s_netlist;
    }

    /**
     * argv[0] is the variation file to create or edit, argv[1] the optional initialization file.
     */
    public void startWizard(String[] argv) throws Exception
    {
        if (argv == null || argv.length == 0)
        {
            throw new Exception("Usage: RSWizard <path/variation.vhd> [<initialization.ptf>]");
        }
        String strFile = argv[0].replace('\\', '/');
        int intSlash = strFile.lastIndexOf('/') + 1;
        int intDot = strFile.lastIndexOf('.');
        if (intDot < intSlash)
        {
            intDot = strFile.length();
        }
        m_strPath = strFile.substring(0, intSlash);
        m_strName = strFile.substring(intSlash, intDot);
        m_strExt = strFile.substring(intDot);
        m_initializationFilename = argv.length > 1 ? argv[1] : null;

        readPrivates(new File(m_strPath + m_strName + ".cnx"));
        if (!initializeWizard(argv))
        {
            throw new Exception("The wizard could not be initialized for " + argv[0]);
        }

        JTabbedPane tabs = new JTabbedPane();
        for (JWizardPage page : m_pages)
        {
            tabs.addTab(page.getTitle(), page);
        }
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        JButton finish = new JButton("Finish");
        finish.addActionListener(e -> {
            if (onFinishButtonPressed() && onEndWizard())
            {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(cancel);
        buttons.add(finish);

        getContentPane().add(tabs, BorderLayout.CENTER);
        if (isWizardWithSymbol())
        {
            getContentPane().add(m_symbol, BorderLayout.WEST);
        }
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setVisible(true);
    }

    /**
     * The PRIVATE: NAME VALUE lines of the variation's .cnx file become the wizard privates.
     */
    private void readPrivates(File objFile) throws IOException
    {
        s_netlist.clearPrivates();
        if (!objFile.exists())
        {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(objFile)))
        {
            String strLine;
            while ((strLine = in.readLine()) != null)
            {
                String[] words = strLine.trim().split("\\s+", 3);
                if (words.length == 3 && words[0].equals("PRIVATE:"))
                {
                    s_netlist.setPrivate(words[1], words[2]);
                }
            }
        }
    }

    protected boolean initializeWizard(String[] argv)
    {
        return onInitWizard();
    }

    protected boolean onInitWizard()
    {
        return true;
    }

    protected boolean onFinishButtonPressed()
    {
        return true;
    }

    protected boolean onEndWizard()
    {
        return true;
    }

    protected void addWizardPage(JWizardPage objPage)
    {
        m_pages.add(objPage);
    }

    protected void setWizardSymbol(DefWizardSymbol objSymbol)
    {
        m_symbol = objSymbol;
    }

    public boolean isWizardWithSymbol()
    {
        return m_symbol != null;
    }

    public DefWizardSymbol getSymbol()
    {
        return m_symbol;
    }

    public String getConfigFilePath()
    {
        return m_strPath;
    }

    public String getConfigFileName()
    {
        return m_strName;
    }

    public String getConfigFileExt()
    {
        return m_strExt;
    }
}
