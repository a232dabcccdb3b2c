/*
 * Themes, each keyed by its lowercase name. Each constant's constructor adds it to a static map
 * created lazily, and obterTema reads that map, returning null for unknown names.
 */
package elvivel.jadix;

import java.util.HashMap;
import java.util.Map;

public enum Temas {	
	BOI_DE_MAMÃO("boidemamao"),
	CAMPECHE("campeche"),
	GUARAPUVU("guarapuvu"),
	JOAQUINA("joaquina"),
	MARTIM_PESCADOR("martimpescador"),
	RATONES("ratones");
	
	/**
	 * This field has no initializer on purpose. The constants are built before static initializers
	 * run, so an initializer here would replace the map they filled.
	 */
	private static Map<String, Temas> temas;
	private final String nome;

	private Temas(String nome) {
		this.nome = nome;
		obterMapaDeTemas().put(nome, this);
	}
	
	private static Map<String, Temas> obterMapaDeTemas() {
		if (temas == null) {
			temas = new HashMap<String, Temas>();
		}
		
		return temas;
	}
	
	public static Temas obterTema(String nome) {
		return temas.get(nome);
	}
	
	public String obterNome() {
		return nome;
	}
}
