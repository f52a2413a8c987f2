/*
 * Bridges SurfaceView and TextureView surface callbacks to a Player. It attaches or detaches the
 * player's video surface and reports every size change. When a surface is destroyed, the size is
 * reported as 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final Player view;

    public SurfaceCallbackAdapter(Player view) {
        this.view = view;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A TextureView supplies only a SurfaceTexture, so a new Surface is built from it. That
        // Surface is set on the player and recorded in ownedSurface.
        Surface surface = new Surface(surfaceTexture);
        Player player = view;
        player.setVideoSurface(surface);
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Player player = view;
        player.setVideoSurface(null);
        player.onSurfaceSizeChanged(0, 0);
        // Returning true tells the TextureView that it may release the SurfaceTexture, since the
        // player no longer renders to it.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        view.onSurfaceSizeChanged(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The format argument i is ignored; only the width i2 and height i3 are forwarded.
        view.onSurfaceSizeChanged(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Player player = view;
        // The holder's surface is attached only when usesSurfaceHolder is set. Otherwise the
        // player keeps whatever surface it already has.
        if (player.usesSurfaceHolder) {
            player.setVideoSurface(surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Player player = view;
        if (player.usesSurfaceHolder) {
            player.setVideoSurface(null);
        }
        // The size is reset to 0 by 0 whether or not the surface was detached above.
        player.onSurfaceSizeChanged(0, 0);
    }
}
