package app.fragments

import androidx.fragment.app.Fragment
import fr.ancv.beneficiaire.R

/** The splash step's screen in the login activity's frame, shown while the version check runs. */
class SlideFragment : Fragment(R.layout.fragment_splash_screen)
