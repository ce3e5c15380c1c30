/*
 * Product screen: a full-screen layout whose four item buttons have empty handlers. Only the menu
 * button and the Back key lead anywhere, both by starting Menu1, which finishes itself when it
 * opens this screen.
 */
package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Product extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
				    requestWindowFeature(Window.FEATURE_NO_TITLE);	    
		     
				   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				    WindowManager.LayoutParams.FLAG_FULLSCREEN);   

	    this.setContentView(R.layout.product);
	}
	public void onDoaDarmaniClick(View v){
	   	
	   }

	public void onEjdevajClick(View v){
	   	
	   }
	public void onDarsadyabClick(View v){
	   	
	   }
	public void onKonkorClick(View v)
		{
		
		}
	 
	public void onMenuClick(View v){
		   

	   	// Starts Menu1 without finishing this activity, so Product stays on the back stack below
	   	// the new menu.
	   	Intent ia = new Intent(Product.this, Menu1.class);
	    startActivity(ia);
	    		
	    
	   }
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		// Back opens the menu and closes this screen, and the key is reported as handled.
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(this, Menu1.class);
			startActivity(intent);
			finish();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
	

}
