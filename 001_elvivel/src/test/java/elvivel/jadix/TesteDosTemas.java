/*
 * Checks both directions of the Temas mapping for each of the six constants: obterTema finds the
 * constant by its name, and obterNome returns that name.
 */
package elvivel.jadix;

import junit.framework.TestCase;

public class TesteDosTemas extends TestCase {
	
	/**
	 * Each lookup reads the static map filled while the enum constants were being built, so this
	 * fails if any constructor's registration were lost.
	 */
	public void testarObterTema() {
		assertEquals(Temas.BOI_DE_MAMÃO, Temas.obterTema("boidemamao"));
		assertEquals(Temas.CAMPECHE, Temas.obterTema("campeche"));
		assertEquals(Temas.GUARAPUVU, Temas.obterTema("guarapuvu"));
		assertEquals(Temas.JOAQUINA, Temas.obterTema("joaquina"));
		assertEquals(Temas.MARTIM_PESCADOR, Temas.obterTema("martimpescador"));
		assertEquals(Temas.RATONES, Temas.obterTema("ratones"));		
	}	
	
	public void testarObterNomeDoTema() throws Exception {
		assertEquals("boidemamao", Temas.BOI_DE_MAMÃO.obterNome());
		assertEquals("campeche", Temas.CAMPECHE.obterNome());
		assertEquals("guarapuvu", Temas.GUARAPUVU.obterNome());
		assertEquals("joaquina", Temas.JOAQUINA.obterNome());
		assertEquals("martimpescador", Temas.MARTIM_PESCADOR.obterNome());
		assertEquals("ratones", Temas.RATONES.obterNome());		
	}
}
