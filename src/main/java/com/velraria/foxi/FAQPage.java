package com.velraria.foxi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.velraria.foxi.util.PrefrenceHandler;

/**
 * Shows the FAQ page in a web view, or an offline page when there is no connection.
 */
public class FAQPage extends Fragment{
	
	private WebView webView;
	private Bundle webViewBundle;
	private ProgressBar progressBar;
	private View parentView;

	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
      Bundle savedInstanceState) {  
		
		parentView = inflater.inflate(R.layout.news_update_layout, container, false);    
		webView = (WebView)parentView.findViewById(R.id.webView_news); 
		progressBar = (ProgressBar)parentView.findViewById(R.id.progressBar12);
		 // The client is attached before any loadUrl so that the first load also toggles the
		 // progress bar.
		 webViewInitializer();
		
		 // A saved state bundle is restored as is, and no network check or new load happens.
		 if (webViewBundle == null) {
		// checking that network is available or not
		if (OnlineTrackingActivity.checkInternetConnection(getActivity()	.getApplicationContext()) == false) {

			 
			 // Offline pages are bundled assets chosen by language, and any value other than "en"
			 // or "es" gets the Hebrew page.
			 if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
	            
				// loading offline page from assets (english)
				 webView.loadUrl("file:///android_asset/no-connection.html");
				 
				 
				 
	        } else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")) {
	        	  
	        	  // loading offline page from assets (spanish)
				 webView.loadUrl("file:///android_asset/no-connection-es.html");
	        	  
				 
				 
				 
	        	  
	        }
			else
			{
				
				// loading offline page from assets (hebrew)
				 webView.loadUrl("file:///android_asset/no-connection-he.html");
			}
		
   }else
   {
	   // Online pages are chosen by the same language rule as the offline ones.
	   if (PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")) {
		   
		   // loading web view through http url for english 
			  webView.loadUrl(" http://www.tracker-app.example/app/faq-en.php ");
	        } else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")) {
	        	
	        	// loading web view through http url for spanish 
				 webView.loadUrl(" http://www.tracker-app.example/app/faq-es.php ");
	        	  
	        	  
	        }
			else
			{
				// loading web view through http url for hebrew 
				 webView.loadUrl(" http://www.tracker-app.example/app/faq-he.php ");
			}
	   
   }

		 }
		 else {
				// restoring webView state from bundle
				webView.restoreState(webViewBundle);
			}
		
	
		 
		 return parentView;
	
	}
	
	/**
	 * Sets the web view client that toggles the progress bar while pages load.
	 */
	public void webViewInitializer()
	{
		// initialize webview
		webView.setWebViewClient(new WebViewClient() {

			@Override
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		        
		    }

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i("testing",
						"**************override url : " + url);
				
				// The default returns false, so followed links load inside this WebView and not in
				// an external browser.
				return super.shouldOverrideUrlLoading(view, url);
			}
		
			@Override
			public void onPageFinished(WebView view, String url) {
				
				// setting progress bar dialog visibility false when loading is finished
				progressBar.setVisibility(View.GONE);
				// The bar is hidden when a page finishes, and onPageStarted shows it again for the
				// next page or redirect.
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				
				// setting progress bar dialog visibility true when loading is started
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}	

			
		});
	
	
	}
	
	
	
}
