import JWizard.Panels.WPanel;

import altera.ipbu.flowbase.netlist.NetlistFile;
import altera.ipbu.flowbase.netlist.legacy.NetlistWriteableFileInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * First wizard page: encoder/decoder panel above the options panel.
 */
public class RSWizardPageOne extends RSWizardPage
{
    private RSEncDecPanel         m_objTopPanel;
    private RSEncDecOptionsPanel  m_objBottomPanel;

    /**
     * Constructor for RSWizardPageOne.
     */
    public RSWizardPageOne(RSWizardClass objWizard, String strPageName)
    {
        // Builds both panels on the wizard's document, stacks them, then registers the RS source
        // files with the netlist. If one registration throws, the files after it are skipped and
        // the page is still built.
        super(objWizard, strPageName);

        GridBagLayout         objLayout;
        GridBagConstraints   objConsts;

        // Both panels are built on the same wizard document.
        m_objTopPanel = new RSEncDecPanel(getWizard().getDoc());
        m_objBottomPanel = new RSEncDecOptionsPanel(getWizard().getDoc());

        objLayout = new GridBagLayout();
        objConsts = new GridBagConstraints();
        setLayout(objLayout);

        // Weights of 1.0 with BOTH fill let each panel grow with the page.
        objConsts.weightx = 1.0;
        objConsts.weighty = 1.0;
        objConsts.fill = GridBagConstraints.BOTH;
        objConsts.gridheight = GridBagConstraints.REMAINDER;
        // REMAINDER width ends the row after each panel, so the panels stack top to bottom.
        objConsts.gridwidth = GridBagConstraints.REMAINDER;

        // GridBagLayout.setConstraints copies the constraints, so this object can be changed and
        // reused for the bottom panel without affecting the top one.
        objConsts.gridheight = 1;
        objLayout.setConstraints(m_objTopPanel, objConsts);
        add((WPanel) m_objTopPanel);

        // The bottom panel takes every row left below the top panel.
        objConsts.gridheight = GridBagConstraints.REMAINDER;
        objLayout.setConstraints(m_objBottomPanel, objConsts);
        add((WPanel) m_objBottomPanel);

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
        }
    }
}
