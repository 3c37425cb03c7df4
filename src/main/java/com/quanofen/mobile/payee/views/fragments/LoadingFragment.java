/*
 * Shows the loading layout and starts its animation afresh each time the view is created.
 */
package com.quanofen.mobile.payee.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

import fr.ancv.beneficiaire.R;

import app.fragments.FeedbackFragment;

import java.util.LinkedHashMap;

public final class LoadingFragment extends FeedbackFragment {
   public LoadingFragment() {
      new LinkedHashMap();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_loading, container, false);
      // The cast below expects loadingView to be a LoadingAnimation; any other view type would
      // throw ClassCastException.
      View loadingView = view.findViewById(R.id.loadingView);
      ((LoadingAnimation) loadingView).restart();

      return view;
   }
}
