/*
 * Shows a terms page in a WebView chosen by the saved device language, with a progress bar while
 * pages load. onCreateView wires the WebViewClient first. It then either restores saved WebView
 * state or, when none is held, loads a bundled no-connection asset if offline and the remote page
 * otherwise.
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

public class TermsOfUse extends Fragment {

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
		// Must run before any loadUrl so the client sees the first page start and finish and
		// toggles the progress bar.
		webViewInitializer();
		
		// A held bundle takes priority: its state is restored and no language or connection check
		// is made.
		if (webViewBundle == null) {
			if (!OnlineTrackingActivity.checkInternetConnection(getActivity()
					.getApplicationContext())) {
				// Offline, the bundled page of the language is shown, and no remote page is requested.
				if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
					webView.loadUrl("file:///android_asset/no-connection.html");
				}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
					webView.loadUrl("file:///android_asset/no-connection-es.html");
				}else{
					webView.loadUrl("file:///android_asset/no-connection-he.html");
				}
				return parentView;
			}
			// "en" and "es" get their own pages; any other language value gets the -he page,
			// matching the offline branch above.
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
				webView.loadUrl("  http://www.vendor.example/app/tos-en.php ");
			}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
				webView.loadUrl("  http://www.vendor.example/app/tos-es.php ");
			}else{
				webView.loadUrl("  http://www.vendor.example/app/tos-he.php ");
			}
			
		}else{
			webView.restoreState(webViewBundle);
		}
		return parentView;
	}
	public void webViewInitializer(){
		
		
		
		// Shows the progress bar on each page start and hides it on each finish, including pages
		// reached through links.
		webView.setWebViewClient(new WebViewClient(){
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}
			
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Logs each link the page navigates to, then leaves the decision to the default
				// WebViewClient behaviour.
				Log.i("testing", "**************override url : "+url);
				 
				return super.shouldOverrideUrlLoading(view, url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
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
