/*
 * Lifecycle callback, one per activity host, that keeps ApiKey values and ties an ApiManager to
 * the activity's lifecycle. attach finds or creates the helper, adds the key and registers it.
 * onStart and onResume register it again when keys exist, onStop unregisters it, and errors and
 * suspension are forwarded to the manager.
 */
package lifecycle;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import internal.Checks;

public final class ConnectionlessLifecycleHelper extends ResolvingLifecycleCallback
{
    private final t.b_2 apiKeys;
    private final ApiManager callbacks;

    ConnectionlessLifecycleHelper(LifecycleHost lifecycleFragment, ApiManager callback, GoogleApiAvailability availability)
    {
        super(lifecycleFragment, availability);
        apiKeys = new t.b_2();
        callbacks = callback;
        // Registers under the same tag that attach looks up, so later attach calls on the same
        // activity reuse this helper.
        lifecycleHost.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attach(Activity activity, ApiManager callback, ApiKey key)
    {
        LifecycleHost lifecycleFragment = LifecycleHosts.forActivity(activity);
        ConnectionlessLifecycleHelper helper = (ConnectionlessLifecycleHelper)lifecycleFragment
                .findCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null)
        {
            helper = new ConnectionlessLifecycleHelper(lifecycleFragment, callback, GoogleApiAvailability
                    .getInstance());
        }
        // Checked only after the helper exists, so a null key still leaves a newly created helper
        // attached to the host.
        Checks.checkNotNull(key, "ApiKey cannot be null");
        helper.apiKeys.add(key);
        // Registration uses this call's callback, while the helper keeps the callback from its
        // creation for later lifecycle calls.
        callback.registerHelper(helper);
    }

    private final void startWhenKeysPresent()
    {
        if (!apiKeys.isEmpty())
        {
            callbacks.registerHelper(this);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        startWhenKeysPresent();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        startWhenKeysPresent();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        callbacks.unregisterHelper(this);
    }

    @Override
    protected final void handleError(com.google.android.gms.common.b_2 connectionResult, int requestCode)
    {
        callbacks.handleConnectionFailure(connectionResult, requestCode);
    }

    @Override
    protected final void handleSuspended()
    {
        callbacks.retryConnections();
    }

    final t.b_2 getApiKeys()
    {
        return apiKeys;
    }
}
