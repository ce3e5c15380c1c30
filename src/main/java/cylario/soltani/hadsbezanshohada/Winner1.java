/*
 * A full-screen Android activity that receives a stage number and a part number as decimal strings
 * in its launching Intent, parses them in onCreate and stores them in static fields. Nine click
 * handlers each start Winner2 with a fixed "baziconid" from "1" to "9", pass both numbers back as
 * strings, then finish this activity with a slide animation. Pressing Back starts Menu1 before the
 * default key handling runs.
 */
package cylario.soltani.hadsbezanshohada;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Winner1 extends Activity {

	/**
	 * Static, so the value is shared by every instance; onCreate must run before any click handler
	 * reads it.
	 */
	public static Integer numMarhale;
	public static Integer partNumber;
	public static Typeface myfont;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This window feature must be requested before setContentView, or Android throws when the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.winner1);
		Intent myIntent = getIntent();
		// If the extra is missing, getStringExtra gives null, and Integer.parseInt throws
		// NumberFormatException on null or non-numeric text, so onCreate fails; "3" becomes 3.
		numMarhale=Integer.parseInt(myIntent.getStringExtra("numMarhale"));
		partNumber=Integer.parseInt(myIntent.getStringExtra("partNumber"));
	}

	public void onMesiClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "1");
		// String concatenation turns the number back into text, e.g. 3 becomes "3", the same form
		// this activity expects as input.
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		// Finishing after starting Winner2 takes this screen off the back stack, so backing out of
		// Winner2 does not return here.
		finish();
		// Called just after startActivity and finish, so the slide animations replace the default
		// transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	/**
	 * Same flow as the other handlers; only the "baziconid" value differs, here "2".
	 */
	public void onRonaldoClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "2");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onNeimarClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "3");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onEbrahimmovichClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "4");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onEneiestaClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "5");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onBeilClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "6");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onGhochanClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "7");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void onDejaghaClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "8");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	/**
	 * Last of the nine handlers, sending "9".
	 */
	public void onTeimorianClick(View v){
		Intent intent = new Intent(Winner1.this,Winner2.class);
		intent.putExtra("baziconid", "9");
		intent.putExtra("numMarhale", ""+numMarhale);
		intent.putExtra("partNumber",   partNumber.toString());
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Menu1 is launched first; super.onKeyDown then does the usual Back handling for this
			// activity.
			Intent Home = new Intent(Winner1.this,Menu1.class);
			startActivity(Home);
		}
		return super.onKeyDown(keyCode, event);
	}	
}
