/*
 * Each run() performs one of four unrelated jobs, picked by the int passed as the third
 * constructor argument, after casting the two stored objects to the types that branch expects.
 * Type 0 sends a service transaction. Type 1 loads an HTML string into a WebView. Type 2 places
 * AdChoices, media or main-image views into a native ad host. Any other value hands a ClientEvent
 * to a dispatcher's listener. Fields are final, and a wrong pairing of objects and type only fails
 * as a ClassCastException inside run().
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.l_2;
import app.config.AdConfig;
import app.config.ClientEvent;
import app.parcel.OverlayFrame;
import app.task.ContainerTask;
import app.wrapper.Unwrapper;
import app.wrapper.WrappedObject;

/**
 * Runnable whose work is selected by the type given at construction.
 */
public final class AdViewTask implements Runnable {
  /**
   * Read only in run(), where 0, 1 and 2 have their own cases and every other value falls to the
   * default event-forwarding case.
   */
  public final int type;
  public final Object first;
  public final Object second;

  /**
   * Argument order is (first, second, type), and nothing is checked here, so the casts in run()
   * are where a mismatch first shows.
   */
  public AdViewTask(Object first, Object second, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        ServiceCallback callback = (ServiceCallback)first;
        ServiceEvent event = (ServiceEvent)second;
        ServiceClient client = (ServiceClient)callback.owner;
        ServiceProxy proxy = (ServiceProxy)client.connection.service;
        ParcelData data = proxy.obtainData();
        // Sends transaction code 1015 on the proxy, passing the obtained parcel along with an l_2
        // built from that same parcel, the event and 8.
        proxy.transact(data, 1015, new l_2(data, event, 8));
        return;
      }
      case 1: {
        WebViewHolder holder = (WebViewHolder)first;
        String s = (String)second;
        // The string is loaded as page content with the text/html MIME type and UTF-8 encoding,
        // not treated as a URL.
        holder.webView.loadData(s, "text/html", "UTF-8");
        return;
      }
      case 2: {
        AdViewBinder binder = (AdViewBinder)first;
        AdViewHost host = (AdViewHost)second;
        ViewGroup viewGroup = null;
        // Only app-install and content formats look for a dedicated AdChoices container; for other
        // formats viewGroup stays null and the AdChoices view goes into an overlay frame.
        if (binder.adFormat.isAppInstall() || binder.adFormat.isContent()) {
          String[] strings = {"1098", "3011"};
          int length = 2;
          int i = 0;
          // The two asset ids are tried in order and the first whose view is a ViewGroup wins;
          // missing or non-group views are skipped.
          while (i < length) {
            String s = strings[i];
            View view = host.findAssetView(s);
            if (view != null && (view instanceof ViewGroup)) {
              viewGroup = (ViewGroup)view;
              break;
            }
            i += 1;
          }
        }
        Context context = host.getAdView().getContext();
        // -2 is WRAP_CONTENT for width and height; applyPosition may then add position rules to
        // these params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        NativeAssets assets = binder.assets;
        View view;
        // adChoicesView is read while holding the lock on the assets object, here and again below,
        // so the reads synchronize with other code that locks on the same object.
        synchronized (assets) {
          view = assets.adChoicesView;
        }
        View view2;
        if (view != null) {
          AdChoicesOptions options = binder.adChoicesOptions;
          synchronized (assets) {
            view2 = assets.adChoicesView;
          }
          // A ready-made view is repositioned only when options exist and it will sit in the
          // overlay; inside a dedicated container its current layout params are left alone.
          if (options != null && viewGroup == null) {
            AdViewBinder.applyPosition(layoutParams, options.position);
            view2.setLayoutParams(layoutParams);
          }
        } else if (assets.getAdChoicesInfo() instanceof AdChoicesInfo) {
          AdChoicesInfo info = (AdChoicesInfo)assets.getAdChoicesInfo();
          if (viewGroup == null) {
            AdViewBinder.applyPosition(layoutParams, info.position);
          }
          // With no ready-made view, one is built from AdChoicesInfo; its position rule is applied
          // only in the overlay case, and its content description comes from a config flag.
          view2 = new AdChoicesView(context, info, layoutParams);
          StringFlag descriptionFlag = Flags.adChoicesContentDescription;
          view2.setContentDescription((CharSequence)AdConfig.instance.flags.get(descriptionFlag));
        } else {
          view2 = null;
        }
        if (view2 != null) {
          ViewParent viewParent = view2.getParent();
          // Detaching from any current parent first matters because Android throws
          // IllegalStateException when a view that already has a parent is added to another group.
          if (viewParent instanceof ViewGroup) {
            viewParent = view2.getParent();
            ((ViewGroup)viewParent).removeView(view2);
          }
          if (viewGroup != null) {
            // The container is cleared so the AdChoices view is its only child.
            viewGroup.removeAllViews();
            viewGroup.addView(view2);
          } else {
            OverlayFrame frame = new OverlayFrame(host.getAdView().getContext());
            // -1 is MATCH_PARENT, so the overlay fills the container; if the host returns no
            // container the frame is built but never attached.
            frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            frame.addView(view2);
            ViewGroup container = host.getContainer();
            if (container != null) {
              container.addView(frame);
            }
          }
          host.attachAdChoices(host.getAssetViewMap(), view2);
        }
        // Separate search for the media or image container: viewGroup is reused and reset, so the
        // AdChoices container found above plays no part from here on. Example: if no id in
        // imageContainerIds maps to a ViewGroup, viewGroup ends as null and only the ContainerTask
        // runs.
        IdList ids = AssetIds.imageContainerIds;
        int size = ids.size;
        int index = 0;
        while (true) {
          if (index >= size) {
            viewGroup = null;
            break;
          }
          Object object = ids.get(index);
          String s = (String)object;
          View assetView = host.findAssetView(s);
          boolean isGroup = assetView instanceof ViewGroup;
          if (isGroup) {
            viewGroup = (ViewGroup)assetView;
            break;
          }
          index += 1;
        }
        // Posted to the UI executor even when viewGroup is null.
        ContainerTask task = new ContainerTask(binder, viewGroup, 5);
        binder.uiExecutor.execute(task);
        if (viewGroup != null) {
          NativeAssets current = binder.assets;
          // First attempt passes true; on success the media host, if present, gets a callback for
          // when it is ready, and the image fallback below is skipped.
          if (binder.tryAttachMedia(viewGroup, true)) {
            if (!(current.getMediaHost() == null)) {
              MediaHost mediaHost = current.getMediaHost();
              HostViewCallback callback = new HostViewCallback(host, viewGroup, 5);
              mediaHost.whenReady(callback);
            }
            return;
          }
          BooleanFlag fallbackFlag = Flags.fallbackMediaEnabled;
          // Second attempt, only when the fallback flag is on, passes false and uses the fallback
          // media host.
          boolean fallbackEnabled = (Boolean)AdConfig.instance.flags.get(fallbackFlag);
          if (fallbackEnabled && binder.tryAttachMedia(viewGroup, false)) {
            if (!(current.getFallbackMediaHost() == null)) {
              MediaHost mediaHost = current.getFallbackMediaHost();
              HostViewCallback callback = new HostViewCallback(host, viewGroup, 5);
              mediaHost.whenReady(callback);
            }
            return;
          }
          // No media attached, so the group is cleared and given the main image instead; a missing
          // context, image, wrapper or drawable each end the task without adding a view.
          viewGroup.removeAllViews();
          View adView = host.getAdView();
          if (adView == null) {
            context = null;
          } else {
            context = adView.getContext();
          }
          if (context != null) {
            NativeImage image = binder.nativeImages.first();
            if (image == null) {
              return;
            }
            WrappedObject wrapped;
            try {
              wrapped = image.getDrawableWrapper();
              if (wrapped == null) {
                return;
              }
            } catch (RemoteException unused) {
              AdLog.warn("Could not get main image drawable");
              return;
            }
            Object unwrapped = Unwrapper.unwrap(wrapped);
            Drawable drawable = (Drawable)unwrapped;
            if (!(drawable == null)) {
              ImageView imageView = new ImageView(context);
              imageView.setImageDrawable(drawable);
              WrappedObject scaleWrapper = host.getScaleTypeWrapper();
              ImageView.ScaleType scaleType;
              // The host's scale type is used only when it supplies a wrapper and the
              // customScaleTypeEnabled flag is on; otherwise the binder's default applies.
              if (!(scaleWrapper == null) && (Boolean)AdConfig.instance.flags.get(Flags.customScaleTypeEnabled)) {
                Object unwrappedScale = Unwrapper.unwrap(scaleWrapper);
                scaleType = (ImageView.ScaleType)unwrappedScale;
              } else {
                scaleType = AdViewBinder.DEFAULT_SCALE_TYPE;
              }
              imageView.setScaleType(scaleType);
              imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
              viewGroup.addView(imageView);
            }
            return;
          }
          return;
        }
        return;
      }
      // Reached for any type other than 0, 1 or 2.
      default:
        RequestDispatcher dispatcher = (RequestDispatcher)first;
        ClientEvent event = (ClientEvent)second;
        dispatcher.client.listener.onEvent(event);
    }
  }
}
