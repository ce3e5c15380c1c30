/*
 * Main menu screen: onCreate sets a full-screen layout and opens the game database through the
 * Database helper, which the click handlers then query and update. Start Game reads the status of
 * row 1 in the ask table to decide whether to open Marahel at once or ask the player whether to
 * restart. Restarting resets the score and statuses; continuing derives a part number from the
 * last id whose status is 2 and passes it to Marahel. The other buttons open Product, About or a
 * help PDF copied from raw resources to external storage, and Back sends the whole task to the
 * background.
 */
package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Menu1 extends Activity
{
		///start database
		private static String DB_NAME;
		SQLiteDatabase db;
		/**
		 * Created in Database() during onCreate; every handler that reads or writes the database
		 * goes through it, so none may run before onCreate.
		 */
		Database myDbHelper ;
		/**PartNumber**/
		public static Integer myID;
		/**
		 * Static, so values set by an earlier click or an earlier Menu1 instance remain until
		 * overwritten; calculateNewPartNumber depends on this when no range matches.
		 */
		public static Integer myStatus;
		public static String partNumber;

		/** Called when the activity is first created. */
		@Override
	    protected void onCreate(Bundle savedInstanceState)
	 	//Create database
		   {
		   super.onCreate(savedInstanceState);
		   requestWindowFeature(Window.FEATURE_NO_TITLE);
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		   this.setContentView(R.layout.menu);

		// Opens the database before any button can be pressed; a failure ends onCreate with an
		// Error or an SQLException.
		Database();
		   }
		/**
		 * A creation failure surfaces as an unchecked Error, so the activity cannot start without
		 * a database; an SQLException from openDataBase is rethrown unchanged.
		 */
		private void Database() throws Error
		{
			myDbHelper = new Database(getApplicationContext());		
			 try 
			    			 {
								 myDbHelper.createDataBase();
	 							 
	 						}
			  catch (IOException ioe)
			 				{
				             	throw new Error("Unable to create database");
							}
	 			 
	 			try 
			 				{
					 
					 			myDbHelper.openDataBase();
	 						}
	 			catch(SQLException sqle)
	 		 					{
	 			 					throw sqle;
	 		 					}
		}
		///OnStartGame

		/*Button for Start Game**/    
			public void onStartGameClick(View v)
				    {
						db = myDbHelper.getWritableDatabase();
				         
				         /** read data from database**/
				         Cursor c1=db.rawQuery("select * from ask "
				        		    + " where id=1", null);
							   // When row 1 is missing, nothing happens except closing the cursor;
							   // if several rows had id 1, the status of the last one read would
							   // win.
							   if(c1.getCount() >= 1)
							    {
							   	 c1.moveToFirst();
							     
				        		do 
				        			{
				        				myStatus=Integer.parseInt(c1.getString(c1.getColumnIndex("status")));
				        				
				        			} while(c1.moveToNext());
								
				        		// Status 2 on row 1 skips the dialog and opens Marahel with no
				        		// partNumber extra; any other value asks whether to restart.
				        		if (myStatus == 2)
				        		{

				     				Intent intent = new Intent(Menu1.this,Marahel.class);
				    				startActivity(intent);
				    			
				        		}
							    else 
							    {			        
									AlertDialog.Builder alertDialog = new AlertDialog.Builder(Menu1.this);

									// Setting Dialog Title
									alertDialog.setTitle("مرحله انتخاب");

									// Setting Dialog Message
									alertDialog.setMessage("آیا شما می خواهید بازی از ابتدا شروع شود یا نه؟");

									// Setting Icon to Dialog
									alertDialog.setIcon(R.drawable.btn_help);

									// Setting Positive "Yes" Button
									alertDialog.setPositiveButton("بله",
											new DialogInterface.OnClickListener()
									{
									public void onClick(DialogInterface dialog,int which)
												{
														// Restart: save row 1 gets a total score of 40, ask
														// row 1 gets status 2 and every other row status 3,
														// so the next Start Game click skips this dialog;
														// unlike the No branch, Menu1 is not finished and no
														// partNumber is sent.
														db = myDbHelper.getWritableDatabase();
														// data for Startgame
														String strSQL = "UPDATE save "
																+ "SET scorekol =40 WHERE id =1 ";
														db.execSQL(strSQL);
														strSQL = "UPDATE ask "
																+ "SET status =2 WHERE id =1 ";
														db.execSQL(strSQL);
														strSQL = "UPDATE ask "
																+ "SET status =3 WHERE id !=1 ";
														db.execSQL(strSQL);
														//end Startgame
														Intent intent = new Intent(Menu1.this,Marahel.class);
														startActivity(intent);
												}
		
									});

									// Setting Negative "NO" Button
									alertDialog.setNegativeButton("خیر",new DialogInterface.OnClickListener()
									
											{
												public void onClick(DialogInterface dialog,int which) 
														{
												        
														db = myDbHelper.getWritableDatabase();
												        
												        /* for partnumber */
												        myID = 0;
												        Cursor c1=db.rawQuery("select * from ask "
												        		    + " where status=2", null);
																   // Continue: myID takes the id of the last row with
																   // status 2. If no row matches, myID stays 0, which
																   // gives part 1.
																   if(c1.getCount() >= 1)
																    {
																   	 c1.moveToFirst();
																     
													        		do 
													        			{
																		    myID=Integer.parseInt(c1.getString(c1.getColumnIndex("id")));
													        				
													        			} while(c1.moveToNext());
												                      }
																		c1.close();
														
														   	 // Example: if the last row with status 2 has id 45,
														   	 // the 41–60 range gives partNumber "3", which
														   	 // Marahel receives under the key "partNumber".
														   	 calculateNewPartNumber();
													         Intent intent = new Intent(Menu1.this,Marahel.class);
								    				         intent.putExtra("partNumber", partNumber);
								    				         startActivity(intent); 
								     				         finish();
								    				         // Called right after startActivity and finish, as
								    				         // overridePendingTransition requires, so the slide
								    				         // applies to this switch.
								    				         overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
												     		dialog.cancel();
													        }

									});

									// Showing Alert Message
									alertDialog.show();
									}
							    	}
									// Closes the first cursor once the dialog is shown; the No
									// listener opens and closes its own cursor when clicked.
									c1.close();
						 	
				   }
		    /*****MahsulatClick**/
			public void onMahsolatClick(View v)
				    {
					   
					   // Menu1 finishes itself here; getting back relies on the target screen
					   // starting a new Menu1, as Product does from its menu button and Back key.
					   Intent intent1 = new Intent(Menu1.this,Product.class);
					   startActivity(intent1);	
					   this.finish();
					   overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					   
					   
					   
				    }
			/*About click**/
			public void onAboutClick(View v)
				    {
					   
					   Intent intent1 = new Intent(Menu1.this,About.class);
					   startActivity(intent1);	 	
					   this.finish();
					   overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					   
					   
				     }
			/****Help Click**/
			public void onHelpGameClick(View v)
			
			{
			
				// A failed copy is only logged; the viewer is still launched with whatever file
				// already sits at that path.
				try {
					CopyAssets();
					
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
				    try
				    {
					  
					  
				      // Must match the path CopyAssets writes to.
				      File f=new File(Environment.getExternalStorageDirectory() 
						         + "/QieZi/files/myhelp.pdf");
					  
				      
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(f), "application/pdf");
						// The viewer is not kept in the back stack once the user leaves it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				        
				        startActivity(intent);
				      
					}
					  catch(Exception e)
					{
						// Any failure to start the viewer, such as no installed app handling
						// application/pdf, shows a long toast instead of ending the activity.
						Toast.makeText(getApplicationContext(),
								"\ufffd?ایل مورد نظر در گوشی شما قابل خواندن نمی باشد" , Toast.LENGTH_LONG).show();
					}
				   
				
			}
			
			/** Copies the bundled help PDF to external storage **/
			private void  CopyAssets() throws IOException
			
			{
				 // Overwrites any existing copy, creating the target folder when it is missing.
				 InputStream myInput = getResources().openRawResource(R.raw.myhelp);   
			     String outFileName = Environment.getExternalStorageDirectory() 
			         + "/QieZi/files/myhelp.pdf";
			     new File(outFileName).getParentFile().mkdirs();
			     OutputStream myOutput =new FileOutputStream(outFileName);
			     byte[] buffer = new byte[1024];
			     int length;
			     // Both streams are closed also when a read or a write throws.
			     try
			     {
			     // read returns -1 at end of stream, which ends the loop; each pass writes only
			     // the bytes actually read into the 1024-byte buffer.
			     while ((length = myInput.read(buffer))>0)
			     {
			       myOutput.write(buffer, 0, length);
			     }
			     myOutput.flush();
			     }
			     finally
			     {
			     myOutput.close();
			     myInput.close();
			     }
			}
			
			/**Button to back**/
			public boolean onKeyDown(int keyCode, KeyEvent event) 
				      {
				           boolean ret = true;             
				           switch (keyCode) 
				           						{
				           
				           						case KeyEvent.KEYCODE_BACK:
				           							{
				           							
				               				       	    // Back keeps Menu1 alive and moves the whole task to
				               				       	    // the background instead of finishing; ret stays
				               				       	    // true, marking the key as consumed.
				               				       	    moveTaskToBack(true);
				                                        break;
				                       				}
					            
												default:
				        
					            ret = super.onKeyDown(keyCode, event);
					        	 }
				           return ret;
				      }
			/**
			 * Maps myID to a part in blocks of 20 ids: 0–20 is part 1, 21–40 part 2, up to 141–160
			 * part 8; for example, myID 120 gives "6". For a negative id or one above 160, no
			 * block matches and partNumber keeps its previous value, null if never set.
			 */
			public void calculateNewPartNumber()
			   {
				if (0 <= myID && myID <= 20)
				  {
				   	  partNumber = "1";

				   }
				if (21 <= myID && myID <= 40)
				  {
				   	  partNumber = "2";
				  }
	
				if (41 <= myID && myID <= 60)
				  {
				   	   partNumber = "3";
				  }
		
				if (61 <= myID && myID <= 80)
				  {
					   partNumber = "4";		
				  }
				if (81 <= myID && myID <= 100)
				  {
					   partNumber = "5";
				  }
				if (101 <= myID && myID <= 120)
				  {
					   partNumber = "6";
				  }
	         if (121 <= myID && myID <= 140)
				  {
					   partNumber = "7";
				  }
			if (141 <= myID && myID <= 160)
				  {
					   partNumber = "8";
				  }
			
				  
			  }
				
}
