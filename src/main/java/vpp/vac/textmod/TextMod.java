/*
 * Server-and-client entry point that only logs a greeting through a logger named after MOD_ID when
 * Fabric initializes it.
 */
package vpp.vac.textmod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextMod implements ModInitializer {
	public static final String MOD_ID = "textmod";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
