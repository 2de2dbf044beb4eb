package app.petstore

import sigcode.SigCodeManager

/**
 * The activity component's sig-code manager (getPetRepository() in AppComponent): the edit-script
 * and prescription presenters take it from the component as their SigCodeManager.
 */
typealias PetStore = SigCodeManager
