/*
 * Keeps the library's helpers in a static instance that each new object replaces. loadCommon makes
 * the reflection helper, and loadClient makes the key-mapping helper and block utilities, so each
 * getter returns null until its load method has run; the tests expect the client ones to stay null
 * on a dedicated server. The server and later-stage hooks do nothing here.
 */
package xaero.lib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xaero.lib.client.controls.util.IKeyMappingHelper;
import xaero.lib.client.controls.util.KeyMappingHelperForge;
import xaero.lib.client.level.block.BlockUtils;
import xaero.lib.common.reflection.util.IObfuscatedReflection;
import xaero.lib.common.reflection.util.ObfuscatedReflectionForge;

public abstract class XaeroLib {

    public static final Logger LOGGER = LoggerFactory.getLogger("xaerolib");
    public static XaeroLib INSTANCE;

    private IObfuscatedReflection obfuscatedReflection;
    private IKeyMappingHelper keyMappingHelper;
    private BlockUtils blockUtils;

    protected XaeroLib() {
        INSTANCE = this;
    }

    public void loadCommon() {
        this.obfuscatedReflection = new ObfuscatedReflectionForge();
    }

    public void loadClient() {
        this.keyMappingHelper = new KeyMappingHelperForge();
        this.blockUtils = new BlockUtils();
    }

    public void loadServer() {
    }

    public void loadCommonLater() {
    }

    public void loadClientLater() {
    }

    public void loadServerLater() {
    }

    public IObfuscatedReflection getObfuscatedReflection() {
        return this.obfuscatedReflection;
    }

    public IKeyMappingHelper getKeyMappingHelper() {
        return this.keyMappingHelper;
    }

    public BlockUtils getBlockUtils() {
        return this.blockUtils;
    }

}
