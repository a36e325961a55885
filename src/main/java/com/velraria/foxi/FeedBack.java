/*
 * Shows a web page in the fragment's WebView and chooses between a remote page and a bundled
 * offline page using the connectivity check and the stored device language. onCreateView inflates
 * the layout, finds the WebView and progress bar, and installs the client through
 * webViewInitializer. It then either loads a page or restores saved WebView state from
 * webViewBundle. The installed client shows the progress bar when a page starts and hides it when
 * it finishes.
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
import android.widget.Button;
import android.widget.ProgressBar;

import com.velraria.foxi.util.PrefrenceHandler;

public class FeedBack extends Fragment {
	private View parentView;
	private Button New_papers;
	private WebView mWebview;
	private WebView webView;
	private ProgressBar progressBar;
	private Bundle webViewBundle;
	
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		parentView = inflater.inflate(R.layout.news_update_layout, container,
				false);
		webView = (WebView) parentView.findViewById(R.id.webView_news);
		progressBar=(ProgressBar)parentView.findViewById(R.id.progressBar12);
		
		// The client has to be installed before any loadUrl call so that the first page's start
		// and finish events reach the progress bar handlers.
		webViewInitializer();
		if (webViewBundle == null){
			// When online, all three language branches load the same remote page, so the language
			// only affects which offline asset is chosen.
			if(OnlineTrackingActivity.checkInternetConnection(getActivity().getApplicationContext())==true){
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))	
			 {
				webView.loadUrl(" https://www.facebook.com/pages/Example-Page/100000000000000");
			 }
			else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))	
			 {
				webView.loadUrl(" https://www.facebook.com/pages/Example-Page/100000000000000");
			 }
			 else {
				 webView.loadUrl(" https://www.facebook.com/pages/Example-Page/100000000000000");
			 }}
			else{
				// Offline pages come from the app's assets: "en" and "es" each have their own
				// file, and any other language code gets the -he file.
				if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))	
				 {
				webView.loadUrl("file:///android_asset/no-connection.html");
				 }
				else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))	
				{
					webView.loadUrl("file:///android_asset/no-connection-es.html");
					 }
				 else {
				webView.loadUrl("file:///android_asset/no-connection-he.html");
				 }
				return parentView;
			}
		}
		else {
			webView.restoreState(webViewBundle);
		}

		return parentView;
	}
	
  public void webViewInitializer(){
  	
  	// Setting a client replaces any earlier one on this WebView, so only the callbacks from the
  	// most recent call stay active.
  	webView.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view,
                  String url) {
              Log.i("testing", "**************override url : "+url);
          	
          	// Deferring to the superclass keeps WebView's default link handling, and the log line
          	// only records the requested address.
          	return super.shouldOverrideUrlLoading(view, url);
          }
          @Override
          public void onReceivedError(WebView view, int errorCode,
                  String description, String failingUrl) {
              
          }
          @Override
          public void onPageFinished(WebView view, String url) {
              // This runs for local asset loads as well as remote ones, so the offline page also
              // hides the bar once it finishes.
              progressBar.setVisibility(View.GONE);
              super.onPageFinished(view, url);
              
          }
              @Override
              public void onPageStarted(WebView view, String url,
                      Bitmap favicon) {
                  progressBar.setVisibility(View.VISIBLE);
                  super.onPageStarted(view, url, favicon);
              }
          });
  	
  }
}
