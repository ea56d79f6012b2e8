/*
 * Lets the user choose encoder or decoder and, for the decoder, which outputs to connect (error
 * symbol, bit error) and how bit errors are counted (split or full), mirroring each choice into an
 * RSWizardDoc. Every button and checkbox reports to the single actionPerformed, which tells
 * sources apart by action command string and calls the matching document setter. docStateChanged
 * works the other way, selecting the radios and checkboxes from the document and enabling the
 * output options only in decoder mode, with the count buttons further gated on the bit error
 * setting. The two titled groups sit side by side inside a horizontal box.
 */
import JWizard.Panels.WXPanel;
import JWizard.Panels.WYPanel;
import JWizard.Utilities.CnxGlobal;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

/**
 * Panel to select encoder or decoder and the decoder output options.
 */
public class RSEncDecPanel extends WYPanel implements ActionListener, WizardView {
    private static final String ENCODER_RADIO_STRING = "Encoder";
    private static final char   ENCODER_RADIO_HOTKEY = 'e';
    public  static final String ENCODER_RADIO_ACTION_STRING = "ENCODER";
    private static final String DECODER_RADIO_STRING = "Decoder";
    private static final char   DECODER_RADIO_HOTKEY = 'd';
    public  static final String DECODER_RADIO_ACTION_STRING = "DECODER";
    private static final String TITLE = "Function";
    private static final String OUT_TITLE = "Output decoder options";
    private static final String FULL_COUNT = "Full count";
    private static final String SPLIT_COUNT = "Split count";
    /**
     * These two strings are both the checkbox labels and the commands actionPerformed compares
     * against; the checkboxes get no explicit action command, so Swing reports their button text
     * as the command.
     */
    private static final String RSERR_NAME = "Error symbol";
    private static final String BITERR_NAME = "Bit error";
    /**
     * Explicit commands for the count radios, kept different from their labels "Full count" and
     * "Split count".
     */
    private static final String FULL_COUNT_ACTION_STRING = "Full_Count";
    private static final String SPLIT_COUNT_ACTION_STRING = "Split_Count";
    
    private WRadioButton     m_objEncButton;
    private WRadioButton     m_objDecButton;
    private JCheckBox        m_objRSErrConnectCheckbox;
    private JCheckBox        m_objNumbitErrConnectCheckbox;
    private WRadioButton     m_objFullCountButton;
    private WRadioButton     m_objSplitCountButton;
    private TitledBorderPanel m_objCorePanel;
    private TitledBorderPanel m_objOutOptionsPanel;
    
    private RSWizardDoc m_objDoc;
    
    /**
    * Construct the panel.
    */
    public RSEncDecPanel(RSWizardDoc objDoc) {
        m_objDoc = objDoc;
        createObjects();
        WXPanel panel = new WXPanel();
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_objEncButton);
        bg.add(m_objDecButton);
        // The panel lays out along the X axis and holds one inner WXPanel, which carries the core
        // group and the output options group.
        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        add(panel);
        panel.add(m_objCorePanel);
        panel.add(m_objOutOptionsPanel);
        m_objDoc.registerView(this);
    }

    /**
     * Create the sub-objects.
     */
    private void createObjects() {
        // core panel...
        m_objEncButton = new WRadioButton(RSEncDecPanel.ENCODER_RADIO_STRING);
        m_objEncButton.setMnemonic(RSEncDecPanel.ENCODER_RADIO_HOTKEY);
        m_objEncButton.setActionCommand(RSEncDecPanel.ENCODER_RADIO_ACTION_STRING);
        m_objEncButton.addActionListener(this);
        m_objDecButton = new WRadioButton(RSEncDecPanel.DECODER_RADIO_STRING);
        m_objDecButton.setMnemonic(RSEncDecPanel.DECODER_RADIO_HOTKEY);
        m_objDecButton.setActionCommand(RSEncDecPanel.DECODER_RADIO_ACTION_STRING);
        m_objDecButton.addActionListener(this);
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_objEncButton);
        bg.add(m_objDecButton);

        m_objCorePanel = new TitledBorderPanel(RSEncDecPanel.TITLE);
        m_objOutOptionsPanel = new TitledBorderPanel(RSEncDecPanel.OUT_TITLE);
        m_objRSErrConnectCheckbox     = new JCheckBox(RSEncDecPanel.RSERR_NAME);
        m_objNumbitErrConnectCheckbox = new JCheckBox(RSEncDecPanel.BITERR_NAME);
        m_objRSErrConnectCheckbox.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objNumbitErrConnectCheckbox.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objRSErrConnectCheckbox.addActionListener(this);
        m_objNumbitErrConnectCheckbox.addActionListener(this);
        // Error count full buttons
        m_objFullCountButton = new WRadioButton(RSEncDecPanel.FULL_COUNT);
        m_objFullCountButton.addActionListener(this);
        m_objSplitCountButton = new WRadioButton(RSEncDecPanel.SPLIT_COUNT);
        m_objSplitCountButton.addActionListener(this);
        // Split count is shown selected until docStateChanged applies the document's value.
        m_objSplitCountButton.setSelected(true);
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(m_objFullCountButton);
        bg2.add(m_objSplitCountButton);
        m_objFullCountButton.setActionCommand(RSEncDecPanel.FULL_COUNT_ACTION_STRING);
        m_objFullCountButton.addActionListener(this);
        m_objSplitCountButton.setActionCommand(RSEncDecPanel.SPLIT_COUNT_ACTION_STRING);
        m_objSplitCountButton.addActionListener(this);
        // Add everything to the panels
        m_objCorePanel.add(m_objEncButton);
        m_objCorePanel.add(m_objDecButton);
        m_objOutOptionsPanel.add(m_objRSErrConnectCheckbox,0,0);
        m_objOutOptionsPanel.add(m_objNumbitErrConnectCheckbox,1,0);
        m_objOutOptionsPanel.add(m_objSplitCountButton,0,1);
        m_objOutOptionsPanel.add(m_objFullCountButton,1,1);
    }
    
    /**
     * Called when the document state has changed. Updates our knowledge of
     * the states of the settings.
     */
    public void docStateChanged() {
        // The count radios are mirrored in both modes, before the mode branch.
        if (m_objDoc.isCountFull()) {
            m_objFullCountButton.setSelected(true);
        } else {
            m_objSplitCountButton.setSelected(true);
        }
        // The error symbol checkbox is also mirrored in both modes; setSelected fires no action
        // event, so this does not call setErrorSymbol back.
        m_objRSErrConnectCheckbox.setSelected(m_objDoc.isErrorSymbol());
        // In encoder mode the output options panel is disabled. In decoder mode it and both
        // checkboxes are enabled, and the bit error checkbox and the count buttons follow the bit
        // error setting.
        if (m_objDoc.isEncoder()) {
            m_objEncButton.setSelected(true);
            m_objOutOptionsPanel.setEnabled(false);
        } else {
            m_objDecButton.setSelected(true);
            m_objOutOptionsPanel.setEnabled(true);
            m_objRSErrConnectCheckbox.setEnabled(true);
            m_objNumbitErrConnectCheckbox.setEnabled(true);
            // The bit error checkbox's selection is refreshed only in decoder mode; in encoder
            // mode it keeps whatever state it had.
            if (m_objDoc.isBitError()) {
                m_objNumbitErrConnectCheckbox.setSelected(true);
                m_objSplitCountButton.setEnabled(true);
                m_objFullCountButton.setEnabled(true);
            } else {
                m_objNumbitErrConnectCheckbox.setSelected(false);
                m_objSplitCountButton.setEnabled(false);
                m_objFullCountButton.setEnabled(false);
            }
        }
    }
    
    /**
     * Handle the action events from the buttons.
     */
    public void actionPerformed(ActionEvent objEvent) {
        // Each command string is distinct, so the order of these tests does not change which
        // branch runs.
        if (objEvent.getActionCommand().equals(RSEncDecPanel.FULL_COUNT_ACTION_STRING)) {
            m_objDoc.setCountFull(true);
        } else if (objEvent.getActionCommand().equals(RSEncDecPanel.SPLIT_COUNT_ACTION_STRING)) {
            m_objDoc.setCountFull(false);
        } else if (objEvent.getActionCommand().equals(RSEncDecPanel.RSERR_NAME)) {
            // The cast holds because only the error symbol checkbox produces this command; its new
            // state is read from the widget itself.
            m_objDoc.setErrorSymbol(((JCheckBox)objEvent.getSource()).isSelected());
        } else if (objEvent.getActionCommand().equals(RSEncDecPanel.ENCODER_RADIO_ACTION_STRING)) {
            // Choosing a mode only updates the document; the mode-dependent enablement is applied
            // in docStateChanged.
            m_objDoc.setEncoder(true);
        } else if (objEvent.getActionCommand().equals(RSEncDecPanel.DECODER_RADIO_ACTION_STRING)){
            m_objDoc.setEncoder(false);
        } else if (objEvent.getActionCommand().equals(RSEncDecPanel.BITERR_NAME)) {
            // Besides storing the flag, the count buttons are enabled or disabled right away,
            // using the same rule docStateChanged applies in decoder mode.
            boolean state = ((JCheckBox)objEvent.getSource()).isSelected();
            m_objDoc.setBitError(state);
            if (state) {
                m_objSplitCountButton.setEnabled(true);
                m_objFullCountButton.setEnabled(true);
            } else {
                m_objSplitCountButton.setEnabled(false);
                m_objFullCountButton.setEnabled(false);
            }
        }
    }
}
