/*
 * Observer that relays data-set change notifications to a held PageIndicatorView.
 */
package indicator;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;

import com.pageindicator.PageIndicatorView;

@SuppressWarnings("WeakerAccess")
public final class IndicatorDataObserver extends DataSetObserver {

	@NonNull
	public final PageIndicatorView indicatorView;

	public IndicatorDataObserver(@NonNull PageIndicatorView indicatorView) {
		this.indicatorView = indicatorView;
	}

	@Override
	public final void onChanged() {
		// Every onChanged call is passed on; onInvalidated keeps the default behaviour.
		indicatorView.j();
	}
}
