/*
 * Displays a news page chosen by the stored language in a WebView, and swaps in a bundled offline
 * page when the connectivity check fails. onCreateView wires the progress-bar client, loads the
 * remote page or restores webViewBundle, and then checks connectivity. onResume repeats the check
 * and loads either the offline asset or the remote page again. Because onResume follows view
 * creation, every resume, including the first display, starts a fresh load.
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

public class NewsActivity extends Fragment {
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
		
		// Installing the client first lets the progress bar react to the very first load below.
		webViewInitializer();
		if (webViewBundle == null){
			// The preference language picks the page: "en" and "es" each have their own page, and
			// any other code gets the -he page.
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))	
			 {
				webView.loadUrl("http://www.tracker-news.example/app/news-en.php");
			 }
			else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))	
			 {
				webView.loadUrl("http://www.tracker-news.example/app/news-es.php");
			 }
			 else {
				 webView.loadUrl("http://www.tracker-news.example/app/news-he.php");
			 }
		}
		else {
			webView.restoreState(webViewBundle);
		}
		
		// Without a connection the page above is replaced by the local offline page
		if(OnlineTrackingActivity.checkInternetConnection(getActivity().getApplicationContext())==false){
			// The offline asset follows the same en/es/other split as the remote pages, so the
			// offline notice matches the language of the page it replaces.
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
		}

		return parentView;
	}
	
  public void webViewInitializer(){
  	
  	// Page start shows the progress bar and page finish hides it, while navigation requests are
  	// logged and left to WebView's default handling.
  	webView.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view,
                  String url) {
              Log.i("testing", "**************override url : "+url);
          	
          	return super.shouldOverrideUrlLoading(view, url);
          }
          @Override
          public void onReceivedError(WebView view, int errorCode,
                  final String description, final String failingUrl) {
              
          }
          @Override
          public void onPageFinished(WebView view, String url) {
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
  
	@Override
	public void onResume() {
		super.onResume();
		// Exceptions from the connectivity check, the preference lookup or the loads are printed
		// and swallowed, so a failure here does not interrupt the resume.
		try {
		// Checking again on resume lets the fragment switch between the offline notice and the
		// live news if connectivity changed while it was away.
		if(OnlineTrackingActivity.checkInternetConnection(getActivity().getApplicationContext())==false){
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
		}
		else{
			if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("en"))	
			 {
				webView.loadUrl("http://www.tracker-news.example/app/news-en.php");
			 }
			else if(PrefrenceHandler.getDeviceLanguage(getActivity().getApplicationContext()).equals("es"))	
			 {
				webView.loadUrl("http://www.tracker-news.example/app/news-es.php");
			 }
			 else {
				 webView.loadUrl("http://www.tracker-news.example/app/news-he.php");
			 }
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
