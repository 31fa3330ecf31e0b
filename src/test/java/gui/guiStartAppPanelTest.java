package gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class guiStartAppPanelTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   // Presses the panel's big button and, in the chooser it opens, selects sDirectory
   // (with its parent as current directory) or cancels when it is null.
   private void choose(File sDirectory) throws Exception {
      guiStartAppPanel panel = new guiStartAppPanel(null);
      // The button is taken as the first child of the panel's first child, which is a JPanel.
      JButton btn = (JButton) ((JPanel) panel.getComponent(0)).getComponent(0);
      CountDownLatch done = new CountDownLatch(1);
      // The click goes to the event thread through invokeLater rather than invokeAndWait, because
      // the modal chooser blocks doClick until it closes; the latch marks when that click's work
      // has finished.
      SwingUtilities.invokeLater(() -> { btn.doClick(); done.countDown(); });
      JFileChooser chooser = null;
      // Polls every 50 ms until a showing dialog appears whose first content component is a
      // JFileChooser.
      while (chooser == null) {
         Thread.sleep(50);
         for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog
                  && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
               chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
      }
      JFileChooser c = chooser;
      // The selection is made on the event thread, which closes the modal dialog and lets doClick
      // continue.
      SwingUtilities.invokeAndWait(() -> {
         if (sDirectory == null) {
            c.cancelSelection();
         } else {
            c.setCurrentDirectory(sDirectory.getParentFile());
            c.setSelectedFile(sDirectory);
            c.approveSelection();
         }
      });
      // Waits until the panel's handler has returned, so the assertions see the finished file
      // moves.
      done.await();
   }

   private File write(File file) throws Exception {
      file.getParentFile().mkdirs();
      // Writes each file's original path as its content, so after a move its bytes show where it
      // came from.
      Files.write(file.toPath(), file.getPath().getBytes());
      return file;
   }

   @Test
   public void regroupsChosenDirectoryIntoItsParent() throws Exception {
      File parent = tmp.getRoot();
      File seis = new File(parent, "seis");
      File a = write(new File(seis, "2020-01-01/STA1.sac"));
      File b = write(new File(seis, "2020-01-01/STA2.sac"));
      File c = write(new File(seis, "2020-01-02/STA1.sac"));
      choose(seis);
      assertArrayEquals(a.getPath().getBytes(),
            Files.readAllBytes(new File(parent, "STA1.sac/2020-01-01/STA1.sac").toPath()));
      assertArrayEquals(b.getPath().getBytes(),
            Files.readAllBytes(new File(parent, "STA2.sac/2020-01-01/STA2.sac").toPath()));
      assertArrayEquals(c.getPath().getBytes(),
            Files.readAllBytes(new File(parent, "STA1.sac/2020-01-02/STA1.sac").toPath()));
      // The chosen directory itself is gone once its contents have been regrouped.
      assertFalse(seis.exists());
   }

   @Test
   public void plainFileInChosenDirectoryStays() throws Exception {
      File seis = new File(tmp.getRoot(), "seis");
      File notes = write(new File(seis, "notes.txt"));
      write(new File(seis, "2020-01-01/STA1.sac"));
      choose(seis);
      assertTrue(notes.exists());
      assertTrue(new File(tmp.getRoot(), "STA1.sac/2020-01-01/STA1.sac").exists());
   }

   @Test
   public void cancelPrintsNoSelectionAndMovesNothing() throws Exception {
      File sac = write(new File(tmp.getRoot(), "seis/2020-01-01/STA1.sac"));
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try {
         choose(null);
      } finally {
         System.setOut(out);
      }
      assertEquals("No Selection", printed.toString().trim());
      assertTrue(sac.exists());
      // Only the seis directory remains in the root, so nothing was created beside it.
      assertEquals(1, tmp.getRoot().list().length);
   }
}
