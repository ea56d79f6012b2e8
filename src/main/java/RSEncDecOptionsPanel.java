/*
 * Shows two titled groups, decoder options as two checkboxes and key size as a Full/Half radio
 * pair, and keeps them in step with an RSWizardDoc. User input flows one way: radio clicks reach
 * actionPerformed, which calls setFull, and checkbox changes reach itemStateChanged, which calls
 * setErasuresSupport or setVariable. The document flows back through docStateChanged, which sets
 * enablement by encoder or decoder mode and copies the four stored settings into the widgets. The
 * constructor builds the widgets, fills the groups, then registers with the document.
 */
import JWizard.Panels.WXPanel;
import JWizard.Panels.WYPanel;
import JWizard.Utilities.CnxGlobal;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

/**
 * Panel to select the options for the encoder or decoder.
 */
public class RSEncDecOptionsPanel extends WYPanel implements ActionListener, 
                                                             ItemListener,
                                                             WizardView {
    private static final String OPT_TITLE =  "Options";
    private static final String KEY_TITLE =  "Keysize";
    private static final String FULL_NAME =  "Full";
    private static final String HALF_NAME =  "Half";
    private static final String ERASE_NAME = "Erasures-supporting decoder";
    private static final String VAR_NAME =   "Variable";
    /**
     * Action commands are set explicitly on the radios, so actionPerformed matches these constants
     * rather than whatever label text is shown.
     */
    private static final String FULL_ACTION_STRING = "Full";
    private static final String HALF_ACTION_STRING = "Half";

    private JCheckBox    m_objErasuresCheckbox;
    private JCheckBox    m_objVariableCheckbox;
    private WRadioButton m_objFullButton;
    private WRadioButton m_objHalfButton;
    private TitledBorderPanel m_objOptPanel;
    private TitledBorderPanel m_objKeyPanel;
    
    private RSWizardDoc m_objDoc;    
  
    /**
    * Construct the panel.
    */
    public RSEncDecOptionsPanel(RSWizardDoc objDoc) {
        createObjects();
        setupPanels();
        WXPanel panel = new WXPanel();
        panel.add(m_objOptPanel);
        panel.add(m_objKeyPanel);
        add(panel);
        // The document is stored before registering, because docStateChanged and both handlers
        // read it.
        m_objDoc = objDoc;
        m_objDoc.registerView(this);
    }

   /**
    * Create the subobjects.
    */
    private void createObjects() {
        m_objOptPanel = new TitledBorderPanel(RSEncDecOptionsPanel.OPT_TITLE);
        m_objKeyPanel = new TitledBorderPanel(RSEncDecOptionsPanel.KEY_TITLE);
        // Options
        m_objErasuresCheckbox = new JCheckBox(RSEncDecOptionsPanel.ERASE_NAME);
        m_objVariableCheckbox = new JCheckBox(RSEncDecOptionsPanel.VAR_NAME);
        m_objErasuresCheckbox.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objVariableCheckbox.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        // Item listeners report both selecting and clearing a checkbox, so the handler can pass
        // false to the document as well as true.
        m_objErasuresCheckbox.addItemListener(this);
        m_objVariableCheckbox.addItemListener(this);
        // Key size
        m_objFullButton = new WRadioButton(RSEncDecOptionsPanel.FULL_NAME);
        m_objHalfButton = new WRadioButton(RSEncDecOptionsPanel.HALF_NAME);
        // The group makes Full and Half exclusive, so selecting one in docStateChanged clears the
        // other.
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(m_objFullButton);
        bg2.add(m_objHalfButton);
        m_objFullButton.setActionCommand(RSEncDecOptionsPanel.FULL_ACTION_STRING);
        m_objFullButton.addActionListener(this);
        m_objHalfButton.setActionCommand(RSEncDecOptionsPanel.HALF_ACTION_STRING);
        m_objHalfButton.addActionListener(this);
    }
    
    /**
     * Now add the components to the TBPs.
     */
    private void setupPanels() {
        m_objOptPanel.add(m_objErasuresCheckbox);
        m_objOptPanel.add(m_objVariableCheckbox);
        m_objKeyPanel.add(m_objFullButton);
        m_objKeyPanel.add(m_objHalfButton);
    }
    
    /**
     * Handle the action events from the buttons.
     */
    public void actionPerformed(ActionEvent objEvent) {
        // Only the two key size radios send action events to this panel, so comparing the command
        // is enough to tell them apart.
        if (objEvent.getActionCommand().equals(RSEncDecOptionsPanel.FULL_ACTION_STRING)) {
            m_objDoc.setFull(true);
        } else if (objEvent.getActionCommand().equals(RSEncDecOptionsPanel.HALF_ACTION_STRING)) {
            m_objDoc.setFull(false);
        }
    }
    
    /**
     * Handle the option checkbox events.
     */
    public void itemStateChanged(ItemEvent objEvent) {
        // Each checkbox maps to one document flag: SELECTED gives true and any other state change
        // gives false.
        Object obj = objEvent.getSource();
        if (obj.equals(m_objErasuresCheckbox)) {
            if (objEvent.getStateChange() == ItemEvent.SELECTED) {
                m_objDoc.setErasuresSupport(true);
            } else {
                m_objDoc.setErasuresSupport(false);
            }
        } else if (obj.equals(m_objVariableCheckbox)) {
            if (objEvent.getStateChange() == ItemEvent.SELECTED) {
                m_objDoc.setVariable(true);
            } else {
                m_objDoc.setVariable(false);
            }
        }
    }

    /**
     * Called when the document state has changed. Updates our knowledge of
     * the states of the settings.
     */
    public void docStateChanged() {
        // In encoder mode the key size group and the erasures checkbox are disabled while the
        // variable checkbox stays enabled; decoder mode enables all three.
        if (m_objDoc.isEncoder()) {
            m_objKeyPanel.setEnabled(false);
            m_objErasuresCheckbox.setEnabled(false);
            m_objVariableCheckbox.setEnabled(true);
        } else {
            m_objKeyPanel.setEnabled(true);
            m_objVariableCheckbox.setEnabled(true);
            m_objErasuresCheckbox.setEnabled(true);
        }
        if (m_objDoc.isFull()) {
            // Setting a radio selected this way fires no action event, so setFull is not called
            // back.
            m_objFullButton.setSelected(true);
        } else {
            m_objHalfButton.setSelected(true);
        }
        // When a checkbox's state actually changes, setSelected fires itemStateChanged, which
        // writes the same value back into the document.
        if (m_objDoc.isVariable()) {
            m_objVariableCheckbox.setSelected(true);
        } else {
            m_objVariableCheckbox.setSelected(false);
        }
        if (m_objDoc.supportsErasures()) {
            m_objErasuresCheckbox.setSelected(true);
        } else {
            m_objErasuresCheckbox.setSelected(false);
        }
    }
}
