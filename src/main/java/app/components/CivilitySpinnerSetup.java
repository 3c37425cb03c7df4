package app.components;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// methode invoquee en cas de reception de donnees civilite
public final class CivilitySpinnerSetup extends Lambda implements Function1 {
  /**
   * Function1 callback that receives the civility value and builds the two-entry civility spinner.
   */
  public final MyAccountFragment fragment;

@Override
  public Object invoke(Object obj) {
    String civility = (String) obj;
    // 1 - instancier un tableau de String avec les 2 valeurs possible
    final ArrayList<String> civilities = kotlin.collections.CollectionsKt.arrayListOf(new String[] {
        fragment.getResources().getString(R.string.my_account_civility_man),
        fragment.getResources().getString(R.string.my_account_civility_woman)});
    // 2 - instancier l'adapteur pour ce tableau
    final CivilityAdapter adapter = new CivilityAdapter(civilities, fragment,
        fragment.requireContext());
    // 3 - utiliser l'adapteur pour le spinner
    fragment.civilitySpinner.setAdapter(adapter);
    // 4 - appliquer le data binding sur le spinner civility
    for (int i = 0, size = civilities.size(); i < size; i++) {
      // Matching uses exact string equality against the localized labels, so a value in any other
      // wording leaves the default selection.
      if (Intrinsics.areEqual(civilities.get(i), civility)) {
        fragment.civilitySpinner.setSelection(i);
      }                                                  // trouver la position en fonction du code
    }
    // cas ou aucune information n'a ete renseignee
    if (Intrinsics.areEqual(civility, "Non renseigné")) {
      final String unknowCivility = fragment.getResources()
          .getString(R.string.my_account_civility_null);
      civilities.add(0, unknowCivility);
      adapter.notifyDataSetChanged();
    } // creer la valeur manquante
    // The listener is handed the same list, including the placeholder when it was inserted.
    fragment.civilitySpinner.setOnItemSelectedListener(
        new AccountSpinnerListener(
            fragment,
            civilities));
    return Unit.INSTANCE;
  }

public CivilitySpinnerSetup(MyAccountFragment myAccountFragment) {
    // Arity 1 matches the single civility argument of Function1.
    super(1);
    this.fragment = myAccountFragment;
  }
}
