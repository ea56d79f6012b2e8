import JWizard.Panels.WXPanel;
import JWizard.WComponents.WButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implements the easy selection standard buttons.
 */
public class RSPresetsPanel extends WXPanel implements ActionListener {
    
    // CLASS MEMBERSHIP ------------------------- CLASS MEMBERSHIP -------------
    
    // widgets
    private TitledBorderPanel m_objPanel = new TitledBorderPanel("Preset choices");
    private WButton m_objDVBButton = new WButton("DVB Standard");
    private WButton m_objCCSDSButton = new WButton("CCSDS Standard");
    
    // constants
    private static final String DVB_ACTION_STRING = "DVB";
    /**
     * actionPerformed matches clicks to buttons by these strings, so each button's string must
     * stay distinct.
     */
    private static final String CCSDS_ACTION_STRING = "CCSDS";
    
    // variables
    private RSWizardDoc m_objDoc;
    
    
    // CLASS BODY ------------------ CLASS BODY ------------------ CLASS BODY -
    
    /**
     * RSPresetsPanel constructor.
     * The following actions are carried out:
     * (1) m_objDoc is initialized
     * (2) button action commands and listeners are set
     * (3) rs panel contents are arranged
     * 
     * @param objDoc a reference to the document
     */
    public RSPresetsPanel(RSWizardDoc objDoc) {
        
        m_objDoc = objDoc;
        
        // set up buttons
        m_objDVBButton.setActionCommand(DVB_ACTION_STRING);
        m_objDVBButton.addActionListener(this);
        m_objCCSDSButton.setActionCommand(CCSDS_ACTION_STRING);
        m_objCCSDSButton.addActionListener(this);
        
        m_objPanel.setOrientation(TitledBorderPanel.HORIZONTAL);
        m_objPanel.add(m_objDVBButton);
        m_objPanel.add(m_objCCSDSButton);
        
        add(m_objPanel);
    }
    
    /**
     * actionPerformed for both preset buttons in the panel:
     * each button applies the default settings of its standard.
     * 
     * @param objEvent the event that occurred
     */
    public void actionPerformed(ActionEvent objEvent) {
        // A command that matches neither string is ignored.
        String strCommand = objEvent.getActionCommand();
        
        // easy choice?
        if(strCommand.equals(DVB_ACTION_STRING)) {
            m_objDoc.setDVBDefaults();
        } else if(strCommand.equals(CCSDS_ACTION_STRING)) {
            m_objDoc.setCCSDSDefaults();
        }
    }

}
