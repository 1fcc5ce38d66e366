/*
 * Subclasses the Firebase instance ID service without overriding anything, so only the inherited
 * behavior runs.
 */
package com.fenbevo.clientes.core.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService {}
