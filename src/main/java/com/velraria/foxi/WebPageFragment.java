/*
 * Shows a contact page in a WebView picked by the saved device language, with a progress bar shown
 * while each page loads. The client is attached before any load. Saved WebView state is then
 * restored if held. Otherwise a bundled no-connection page is shown when offline, or the remote
 * contact page when online.
 */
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

public class WebPageFragment extends Fragment {
	private View parentView;
	private WebView webView;
	private ProgressBar progressBar;
	private Bundle webViewBundle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView=inflater.inflate(R.layout.news_update_layout, container,false);
		webView=(WebView)parentView.findViewById(R.id.webView_news);
		progressBar=(ProgressBar) parentView.findViewById(R.id.progressBar12);
		webViewInitializer();
		
		
		// No language or connection check happens when saved state is present; the restored page
		// is shown as it was.
		if (webViewBundle == null) {
			// The offline branch returns early, so no remote URL is requested without a
			// connection.
			if (!OnlineTrackingActivity.checkInternetConnection(getActivity()
					.getApplicationContext())) {	
				
				if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
					webView.loadUrl("file:///android_asset/no-connection.html");
				}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
					webView.loadUrl("file:///android_asset/no-connection-es.html");
				}else{
					webView.loadUrl("file:///android_asset/no-connection-he.html");
				}
				
				return parentView;

			}
			// "en" and "es" each get their own contact page; every other language value gets the
			// -he page.
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
				
				webView.loadUrl(" http://www.vendor.example/app/contact-en.php");
			}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
				
				webView.loadUrl(" http://www.vendor.example/app/contact-es.php");
			}else{
				webView.loadUrl(" http://www.vendor.example/app/contact-he.php");
			}
			
			
		}else{
			webView.restoreState(webViewBundle);
		}
		return parentView;
	}
	public void webViewInitializer(){
		
		
		
		webView.setWebViewClient(new WebViewClient(){
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}
			
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i("testing", "**************override url : "+url);
				// Logs the progress bar reference alongside each navigated link; the return value
				// defers to the default client.
				Log.i("testing", "contect us webviewpage"+String.valueOf(progressBar));
				return super.shouldOverrideUrlLoading(view, url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				
				// Pairs with onPageStarted below: every start shows the bar and every finish hides
				// it.
				progressBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}
		});
	}
}
