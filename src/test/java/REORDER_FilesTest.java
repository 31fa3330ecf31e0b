/*
 * Checks the two ways REORDER_Files starts. Run through main with an argument, it opens a showing
 * frame titled "Enter" that holds an Exit button. Set up as an applet and sent init, it places a
 * guiStartAppPanel as its first component and adds no Exit button. Both tests use the recursive
 * hasExit search.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gui.guiStartAppPanel;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

public class REORDER_FilesTest {

   /**
    * Searches depth-first through nested containers for a JButton whose text is exactly "Exit",
    * and returns false for a container with no children.
    */
   private static boolean hasExit(Container c) {
      for (Component child : c.getComponents()) {
         if (child instanceof JButton && "Exit".equals(((JButton) child).getText()))
            return true;
         if (child instanceof Container && hasExit((Container) child))
            return true;
      }
      return false;
   }

   @Test
   public void mainOpensEnterFrameWithExit() {
      REORDER_Files.main(new String[] {"42"});
      JFrame frame = null;
      // Only showing frames count, so frames that other tests have already disposed do not match;
      // the cast assumes the matching frame is a JFrame.
      for (Frame f : Frame.getFrames())
         if (f.isShowing() && "Enter".equals(f.getTitle()))
            frame = (JFrame) f;
      assertNotNull(frame);
      assertTrue(hasExit(frame.getContentPane()));
      // Disposed so that this frame does not stay among the showing windows that later tests look
      // through.
      frame.dispose();
   }

   @Test
   public void appletShowsPanelWithoutExit() {
      REORDER_Files applet = new REORDER_Files();
      // the host's part: it hands the page's sKID parameter to the applet
      applet.setStub(new AppletStub() {
         public boolean isActive() { return true; }
         public URL getDocumentBase() { return null; }
         public URL getCodeBase() { return null; }
         public String getParameter(String name) { return "sKID".equals(name) ? "42" : null; }
         public AppletContext getAppletContext() { return null; }
         public void appletResize(int width, int height) { }
      });
      applet.init();
      assertTrue(applet.getComponent(0) instanceof guiStartAppPanel);
      assertFalse(hasExit(applet));
   }
}
