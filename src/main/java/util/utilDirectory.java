/*
 * Copies a directory tree by recreating each directory at the destination and visiting its
 * entries, while plain files are moved by renaming rather than copied. The source directories are
 * left behind, emptied of the files that moved. copyFile is a separate byte-for-byte copy that
 * copy never calls.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class utilDirectory {

    public void copy(File source, File destination) throws IOException {
        if (source.isDirectory())
            copyDirectory(source, destination);
        else
            moveFile(source, destination); // .. rename file
    }
    
    public  void copyDirectory( File source, File destination) throws IOException {
    	
        // mkdir creates only one level, so the destination's parent must already exist or the
        // later moves into it fail.
        if (!destination.exists())
            destination.mkdir();  

   // .. recursively copy the sub directory
            for (String f : source.list()) 
                copy(new File(source, f), new File(destination, f));
    }

    public  void copyFile(File source, File destination) throws IOException {
       try (InputStream in = new FileInputStream(source)) {
           try (OutputStream out = new FileOutputStream(destination)) {
               byte[] buf = new byte[1024];
               int length;
               // read returns -1 at end of stream, which ends the loop, and each pass writes only
               // the bytes actually read.
               while ((length = in.read(buf)) > 0) {
                   out.write(buf, 0, length);
               }
           }
       }
   }
    
    public  void moveFile(File source,File dest) throws IOException {
    	
        try {
            // renameTo reports failure by returning false rather than throwing, so a failed move
            // is only printed and the caller gets no IOException.
            if (source.renameTo(dest)) 
                System.out.println(source.getName() +" File is moved successful!");
            else 
                System.out.println(source.getName() +" File is failed to move!");
        }catch(Exception e){
            e.printStackTrace();
        }    }
}
