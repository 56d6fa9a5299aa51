/*
 * Shows the contact text page and wires the activity's contact fab so that a tap sends mail.
 */
package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.nougat.icons.ddt.R;

public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fab lives in the activity layout, not in this fragment's view, so it is looked up
        // there and its listener is replaced each time the view is created.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_contact);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a mailto URI to app_email with app_name as subject, offered through a
                // chooser titled drawer_social.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.app_email)));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(email, getString(R.string.drawer_social)));
            }
        });
        fab.show();
        return HomeFragment.text(getActivity(), getString(R.string.contact_text));
    }
}
