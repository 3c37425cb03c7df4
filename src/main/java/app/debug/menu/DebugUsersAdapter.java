/*
 * Shows users in a RecyclerView, one row per user with the user's mail and an unenroll icon.
 * RecyclerView calls onCreateViewHolder to inflate a row and keep its two views in a
 * UserViewHolder. It then calls onBindViewHolder to fill that row for a position. Each bind
 * attaches a kind-0 DebugMenuClickListener that launches unenrollment through the shared
 * DebugViewModel. The row count comes straight from the users field.
 */
package app.debug.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanofen.mobile.payee.entity.User;
import com.quanofen.mobile.payee.viewModel.DebugViewModel;

import fr.ancv.beneficiaire.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DebugUsersAdapter extends RecyclerView.Adapter {
    public final DebugViewModel viewModel;

    public DebugUsersAdapter(DebugViewModel debugViewModel) {
        Intrinsics.checkNotNullParameter(debugViewModel, "viewModel");
        this.viewModel = debugViewModel;
        // Starts empty, so getItemCount returns 0 until users is replaced.
        this.users = EmptyList.INSTANCE;
    }

    /**
     * Read on every bind and every count; the position passed to onBindViewHolder indexes it
     * directly.
     */
    public List<? extends User> users;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder userViewHolder, int position) {
        UserViewHolder userViewHolder2 = (UserViewHolder) userViewHolder;
        User enrolledUser = this.users.get(position);
        User user = enrolledUser;
        String cix = String.valueOf(user.getMail());
        userViewHolder2.contentView.setText(cix);
        // Each bind replaces the previous listener. A recycled row therefore unenrolls the user it
        // now shows, not the one it held before.
        userViewHolder2.unenrollmentIcon.setOnClickListener(new DebugMenuClickListener(this, 0, user));
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final ImageView unenrollmentIcon;

        public UserViewHolder(View view) {
            super(view);
                        View findViewById = view.findViewById(fr.ancv.beneficiaire.R.id.content);
            // Throws NullPointerException if the row layout has no content view.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.content)");
            this.contentView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.unenrollment_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.unenrollment_icon)");
            this.unenrollmentIcon = (ImageView) findViewById2;
        }

        @Override
        public final String toString() {
            return super.toString() + " '" + this.contentView.getText() + '\'';
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params come from it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.debug_users_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new UserViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }
}
