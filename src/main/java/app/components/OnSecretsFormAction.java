package app.components;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;

/**
 * Action declenchee par le composant d'affichage de formulaire Secrets
 **/
public interface OnSecretsFormAction {

  /**
   * Receives the secrets form fragment that raised the action.
   */
  void onSecretsFormAction(SecretsFormFragment view);
}
