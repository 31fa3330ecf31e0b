/*
 * Tests utilDirectory's two copy methods on temporary files. Run on a directory tree, copy leaves
 * the nested file at the same relative path under the destination and no longer at the source.
 * copyFile duplicates a file byte for byte and keeps the original.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class utilDirectoryTest {
   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   @Test
   public void copyMovesNestedTree() throws Exception {
      // Creates source/2020-01-01, and the copy starts from its parent, source.
      File source = tmp.newFolder("source", "2020-01-01");
      File sac = new File(source, "STA1.sac");
      Files.write(sac.toPath(), "STA1".getBytes());
      File destination = new File(tmp.getRoot(), "destination");
      new utilDirectory().copy(source.getParentFile(), destination);
      assertFalse(sac.exists());
      assertArrayEquals("STA1".getBytes(),
            Files.readAllBytes(new File(destination, "2020-01-01/STA1.sac").toPath()));
   }

   @Test
   public void copyFileCopiesBytesAndKeepsSource() throws Exception {
      // more than the 1024 byte buffer, so the loop runs several times
      byte[] data = new byte[3000];
      // Each value is i cut down to a byte, so the values run 0 to 127, then -128 to -1, and
      // repeat every 256 bytes.
      for (int i = 0; i < data.length; i++)
         data[i] = (byte) i;
      File source = tmp.newFile("STA1.sac");
      Files.write(source.toPath(), data);
      File destination = new File(tmp.getRoot(), "copy.sac");
      new utilDirectory().copyFile(source, destination);
      assertArrayEquals(data, Files.readAllBytes(destination.toPath()));
      assertTrue(source.exists());
   }
}
