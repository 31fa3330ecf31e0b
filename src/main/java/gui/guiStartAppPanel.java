package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import util.utilDirectory;

public class guiStartAppPanel extends JPanel implements ActionListener{
   // parent swing frame
   private JFrame parent = null;
   // directory utility
   private utilDirectory pUtil = null;
   // selection state
   private String sReadMethod = null;
   private String sDirectory = null;
   private String sFilename = null;
   // Button Controls
   private JButton btn = null;
   private JButton btnExit = new JButton();
   // Construct the frame
   public guiStartAppPanel(JFrame parent) {
      try {
         // reference parent swing frame
         this.parent = parent;
         // swing objects
         jbInit();
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
   // Component initialization
   private void jbInit() throws Exception {
      JPanel pnlChoose = new JPanel();
      JPanel pnlBottom = new JPanel();
      JLabel lblBottom = new JLabel();
      // setup panel layout
      this.setLayout(new BorderLayout());
      this.setBackground(Color.white);
      pnlChoose.setLayout(new BorderLayout());
      pnlChoose.setBackground(Color.white);
      // createImageIcon returns null when the image resource is missing, giving a button with no
      // icon.
      btn = new JButton(createImageIcon("/images/waves.png"));
      btn.setBackground(Color.white);
      btn.addActionListener(this);
      //link to label
      lblBottom.setHorizontalAlignment(SwingConstants.CENTER);
      lblBottom.setFont(new Font("Dialog", Font.BOLD, 20));
      lblBottom.setBackground(Color.white);
      lblBottom.setText("Enter");
      //link to pnl
      pnlBottom.setLayout(new GridLayout());
      pnlBottom.setBackground(Color.white);
      // setup swing controls
      btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
      btnExit.setText("Exit");
      btnExit.addActionListener(this);
      //add to panel
      this.add(pnlChoose, BorderLayout.CENTER);
      pnlChoose.add(btn, BorderLayout.CENTER);
      pnlChoose.add(lblBottom,BorderLayout.SOUTH);
      // The Exit button only exists when a frame was given, because close() disposes it and exits
      // the JVM.
      if(parent!=null){
        this.add(pnlBottom,BorderLayout.SOUTH);
        pnlBottom.add(btnExit,null);
      }
   }
   //Returns an ImageIcon, or null if the path was invalid.
   protected ImageIcon createImageIcon(String path) {
       java.net.URL imgURL = getClass().getResource(path);
       ImageIcon icon = null;
       if (imgURL != null) {
           icon = new ImageIcon(imgURL);
       } else {
           System.err.println("Couldn't find file: " + path);
       }
       return icon;
   }
   private void search(){
      //initialize values if another directory is chosen
      JFileChooser chooser = new JFileChooser();
	  chooser.setCurrentDirectory(new File(System.getProperty("user.home")));
	  chooser.setDialogTitle("Search for the Seismic Data Directory");
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      chooser.setAcceptAllFileFilterUsed(false);
      int returnVal = chooser.showOpenDialog(null);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
		 //copy sources into subdirs
		 getTopDirectory(chooser.getSelectedFile().toString(),chooser.getCurrentDirectory().toString());
	  }
	  else {
		System.out.println("No Selection ");
	  }
   }
   //move file system structure 
   private void getTopDirectory(String sDriveSource,String sDriveTarget){
	   File[] source = null;
	   File sourceDir = null;
	   String sourceName = null;
	    	   
	   try{
	    //set defaults for prep
	    sourceDir = new File(sDriveSource);
	    sourceName = new String(sourceDir.getName());
	    // listFiles returns null if the path is not a listable directory; the loop then throws and
	    // the catch below only prints the trace.
	    source = sourceDir.listFiles();
	    
	    for (File file: source){
	        copyDirectory(file.toString(),sDriveTarget);
	    }
	    
	    // File.delete removes a directory only when it is empty, so this succeeds only if every
	    // entry was moved out.
	    sourceDir.delete();
	    
	   }catch(Exception e){
           e.printStackTrace();
	   }
   }
   
   //move file system structure
   private void copyDirectory(String sDriveSource,String sDriveTarget){
	   File sourceDir = null;
	   File source = null;
	   String sourceName = null;
	   String sourcePath = null;
	   String sourceFile = null;
	   String targetPath = null; 
	   File[] listSource = null;
	   
	   pUtil = new utilDirectory();
	   try{
		    //set defaults for prep
		    sourceDir = new File(sDriveSource);
		    sourceName = new String(sourceDir.getName());
		    listSource = sourceDir.listFiles();
		    String sRootDir = new String(sDriveTarget);
		    
		    //loop thru list to reorg
		    for (File sourcefile: listSource){
		    	// move file to respective folder
		    	sourceFile = new String(sourcefile.getName());
		    	sourcePath = new String(sDriveSource + File.separator + sourceFile);
		    	source = new File(sourcePath);
		    	
		    	//set target structure
		    	targetPath = new String(sRootDir + File.separator + sourceFile);
		    	//create target dir
		    	mkdir(targetPath);
		    	targetPath = new String(targetPath + File.separator + sourceName);
		    	//create target dir
		    	mkdir(targetPath);
		    	targetPath = new String(targetPath + File.separator + sourceFile);
		    	// The result of renameTo is not checked, so a failed move leaves the file in
		    	// place.
		    	source.renameTo(new File(targetPath));
		    }
		    
		    //delete source directories
		    sourceDir.delete();
		    
		   }catch(Exception e){
	           e.printStackTrace();
		   }
   }
   
   /**
    * Creates only the last path element; the parent must already exist, and an existing path is
    * left as is.
    */
   public void mkdir(String sFile){
	   File file = null;
	   try{
		file = new File(sFile);
		if(!file.exists()){
			file.mkdir();
		}
	   }catch(Exception e){
	      e.printStackTrace();
	   }
   }
   /*
   * clear sReadMethod, sDirectory, and sFilename
   */
   public void close(){
      sReadMethod = null;
      sDirectory = null;
      sFilename = null;
      
      // buttons
      btn = null;
      btnExit = null;
      // Only the standalone frame ends the JVM; inside a browser this just clears the fields.
      if (parent!=null) {
         parent.dispose();
         parent = null;
         System.exit(0);
      }
   }
   private void callFrame(){
      //initialize values if another directory is chosen
      search();
      
      // if the user is returning from a change in directory
      if ((sDirectory!=null) && (sFilename!=null)){
    	 System.out.println(this.sDirectory);
      }
   }
   /*
   *  Precondition:  None
   *  Postcondition: GUI buttons handle actionevents
   *
   */
   public void actionPerformed(ActionEvent e) {
      // Open Button
      if (e.getSource()==btn){
         this.callFrame();
      }
      if (e.getSource()==btnExit){
         this.close();
      }
   }


}
