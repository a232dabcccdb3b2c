/*
 * Creates one Banda on the first request and returns that same instance afterwards, ignoring later
 * paths.
 */
package elvivel.jadix.banda;

import br.ufsc.edugraf.tocadorDeSom.TocadorDeSomImpl;

public class FabricaDeBanda {

	private Banda banda = null;

	public Banda obterBanda(String caminhoDoAplique) {
		if (this.banda == null)
			this.banda = new Banda(caminhoDoAplique, new TocadorDeSomImpl());
		return this.banda;
	}
}
