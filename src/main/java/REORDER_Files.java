/*
 * Starts the reorder tool either embedded in a browser page or, through main, in its own window.
 * main sets the standalone flag and the fallback key, then calls init, which reads the sKID
 * parameter before jbInit builds the user interface. In both modes the interface is a
 * guiStartAppPanel. The browser mode places it in the applet itself, and the standalone mode
 * places it in a centred, fixed-size window.
 */
import gui.guiStartAppPanel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class REORDER_Files extends Applet {
    private Runtime r = Runtime.getRuntime();
    private boolean isStandalone = false;
    private String sKID = new String("0");
    private String sKID_Standalone = new String("0");
    private String sPath = new String(".");
    private String sReadMethod = null;
    private String sDirectory = null;
    private String sFilename = null;
    
    // Get a parameter value
    public String getParameter(String key, String def) {
        // In standalone mode the value comes from a Java system property, so the def passed in is
        // used only when no property of that name is set. In the browser, the page parameter is
        // used, falling back to def when it is absent.
        return isStandalone ? System.getProperty(key, def) :
           (getParameter(key) != null ? getParameter(key) : def);
    }
    
    //Construct the applet
    public REORDER_Files() {
    }
    
    // Initialize the applet
    public void init() {
        try {
            sKID = getParameter("sKID",sKID_Standalone);
            // A page that passes the literal text "undefined" is treated as having no key and
            // falls back to "0".
            if (sKID.equals("undefined"))
               sKID = new String("0");
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            // A failure here is printed and not rethrown, so init still returns even if the
            // interface could not be built.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    //Component initialization
    private void jbInit() throws Exception {
        JFrame frame = null;
        // this code is used to run in a browser
        if (!isStandalone) {
            // Passing no frame makes the panel leave out its Exit button, since there is no window
            // for it to dispose.
            guiStartAppPanel guiStart = new guiStartAppPanel(null);
            this.setLayout(new BorderLayout());
            this.add(guiStart, BorderLayout.CENTER);
        }
        else {
            // standalone mode for development purposes
            frame = new JFrame();
            frame.setTitle("Enter");
            guiStartAppPanel guiStart = new guiStartAppPanel(frame);
            frame.getContentPane().add(guiStart, null);
            // move frame to center of screen
            frame.setSize(300,300);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the window, for example on a 1920 by 1080 screen a 300 by 300 frame lands at
            // (810, 390).
            frame.setLocation((screenSize.width - frame.getSize().width)/2,
               (screenSize.height - frame.getSize().height)/2);
            frame.setResizable(false);
            frame.setVisible(true);
        }
    }
    //Start the applet
    public void start() {
    }
    
    //Stop the applet
    public void stop() {
    }
    
    //Destroy the applet
    public void destroy() {
    }
    
    // Get Applet information
    public String getAppletInfo() {
        return "LAS IO Applet";
    }
    
    // Get parameter info
    public String[][] getParameterInfo() {
        String[][] pinfo =
        {
            {"sKID",   "String",  "User Primary Key"},
        };
        return pinfo;
    }
    //Main method
    public static void main(String[] args) {
        REORDER_Files applet = new REORDER_Files();
        // This must be set before init, because both getParameter and jbInit choose their branch
        // from it.
        applet.isStandalone = true;
        applet.sKID_Standalone = new String("0");
        if (args.length > 0)
           applet.sKID_Standalone = new String(args[0]);
        applet.init();
        applet.start();
    }
}
