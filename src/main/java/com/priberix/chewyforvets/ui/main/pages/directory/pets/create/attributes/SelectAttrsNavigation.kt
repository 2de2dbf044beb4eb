package com.priberix.chewyforvets.ui.main.pages.directory.pets.create.attributes

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller the fragment sits in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
