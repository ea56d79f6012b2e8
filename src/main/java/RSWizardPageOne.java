/*
 * Builds the first page of the RS wizard from two panels that share the wizard's document and
 * registers 22 fixed VHDL source names with the shared netlist's file section. Each name is
 * wrapped in a NetlistFile with the same second argument, 1. The file section is fetched and cast
 * again for every name, so the casts and registrations all happen inside one try block. The panels
 * are created before any netlist work. A failure during registration therefore never leaves the
 * page without its panels.
 */
import altera.ipbu.flowbase.netlist.NetlistFile;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteableFileInterface;

/**
 * First wizard page: encoder/decoder panel above the options panel.
 */
public class RSWizardPageOne extends RSWizardPage
{
    /**
     * Built on the wizard's document and passed to addPanels as the first panel, which the class
     * comment places on top.
     */
    private RSEncDecPanel         m_objTopPanel;
    /**
     * Built on the same document object as the top panel and passed to addPanels second, so it
     * sits below.
     */
    private RSEncDecOptionsPanel  m_objBottomPanel;

    /**
     * Constructor for RSWizardPageOne.
     */
    public RSWizardPageOne(RSWizardClass objWizard, String strPageName)
    {
        // Builds both panels on the wizard's document, stacks them, then registers the RS source
        // files with the netlist. If one registration throws, the error is printed, the files after
        // it are skipped and the page is still built.
        super(objWizard, strPageName);

        // getWizard() is only called after super has run, because Java requires the superclass
        // constructor to come first. Both panels receive whatever getDoc() returns at this point.
        m_objTopPanel = new RSEncDecPanel(getWizard().getDoc());
        // Calls getDoc() a second time instead of reusing a stored reference, so both panels get
        // the document that the wizard holds during construction.
        m_objBottomPanel = new RSEncDecOptionsPanel(getWizard().getDoc());
        // Runs before the try block, so the stacked layout exists even if a netlist call below
        // throws.
        addPanels(m_objTopPanel, m_objBottomPanel);

        //	Add the RS source files to the netlist
        try
        {
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_fun_pkg.vhd",                  1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfmul_ent.vhd",                 1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfmul_arc_rtl.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfmul_cnt_ent.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfmul_cnt_arc_rtl.vhd",          1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfdiv_ent.vhd",                 1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_gfdiv_arc_rtl.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_bms_atl_ent.vhd",                1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_bms_atl_arc_hal_rtl.vhd",        1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_bms_atl_arc_ful_rtl.vhd",        1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_bms_atl_arc_hal_era_rtl.vhd",    1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_bms_atl_arc_ful_era_rtl.vhd",    1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_chn_atl_ent.vhd",                1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_chn_atl_arc_rtl.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_mem_atl_ent.vhd",                1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_mem_atl_arc_rtl.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_syn_atl_ent.vhd",                1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_syn_atl_arc_rtl.vhd",             1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_dec_top_atl_ent.vhd",            1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_dec_top_atl_arc_rtl.vhd",         1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_enc_top_atl_ent.vhd",            1));
            ((NetlistWriteableFileInterface)getIPTBSharedObjects().getNetlist().getFileSection()).addModifyFile(new NetlistFile("auk_rs_enc_top_atl_arc_rtl.vhd",         1));
        }
        catch (Exception e)
        {
            // The exception is only printed, and the constructor returns normally, so the caller
            // cannot tell that registration stopped early. Calls that finished before the throw
            // are not undone here. A failed cast to NetlistWriteableFileInterface would also be
            // caught, since the catch takes any Exception.
            e.printStackTrace();
        }
    }
}
