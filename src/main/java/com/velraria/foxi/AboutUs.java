/*
 * Shows an info page in a WebView inside a fragment, choosing between a remote page and a page
 * bundled in the app's assets. onCreateView inflates the layout, attaches the WebViewClient
 * through webViewInitializer, and then loads a page chosen by the connectivity check and the
 * stored language code. The client shows the progress bar when each page starts and hides it when
 * the page finishes.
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

public class AboutUs extends Fragment {

	private WebView webView;
	private View parentView;
	/**
	 * Saved WebView state. When it is non-null, onCreateView restores from it instead of loading a
	 * new page.
	 */
	private Bundle webViewBundle;
	private Button New_papers;
	 private WebView mWebview ;
	 private ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.news_update_layout, container,false);
		webView = (WebView) parentView.findViewById(R.id.webView_news);
		progressBar=(ProgressBar) parentView.findViewById(R.id.progressBar12);


		// The client must be attached before loadUrl so that the first page load already drives
		// the progress bar.
		webViewInitializer();
		if (webViewBundle == null) {
			// When online, a remote page for each language is loaded. When offline, a matching
			// page from the app's assets is shown instead.
			if(OnlineTrackingActivity.checkInternetConnection(getActivity().getApplicationContext()))
			{

				// Language codes "en" and "es" each get their own page, and any other code falls
				// through to the third page.
				if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
					webView.loadUrl("http://www.device-maker.example/app/about-en.php");
				}
				else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
					webView.loadUrl("http://www.device-maker.example/app/about-es.php");
				}

				else{
					webView.loadUrl("http://www.device-maker.example/app/about-he.php");
				}
			}else
			{
				
				if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en")){
					webView.loadUrl("file:///android_asset/no-connection.html");
				}else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es")){
					webView.loadUrl("file:///android_asset/no-connection-es.html");
				}
				else{
					webView.loadUrl("file:///android_asset/no-connection-he.html");
				}
			}
		} else {
			webView.restoreState(webViewBundle);
		}
		return parentView;
	}

	public void webViewInitializer() {
		webView.setWebViewClient(new WebViewClient() {
			
			

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i("testing", "**************override url : "+url);
				// Returning the default result lets the WebView load the link itself rather than
				// handing it to another app.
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
