/*
 * Lets an aplique get a drawing panel: criarPichador asks the service locator for the registered
 * IFabricaDePichadores and delegates to it, so that factory must already be registered.
 */
package elvivel.jadix;

import elvivel.jadix.interno.IFabricaDePichadores;
import elvivel.jadix.interno.LocalizadorDeServicos;
import elvivel.pichador.TipoPichador;

public class Aplique extends ApliqueSemPichador {

	public Aplique() {
		super();
	}

	public TipoPichador criarPichador() {
		return LocalizadorDeServicos.obterInstancia().procurarServiço(IFabricaDePichadores.class).criarPichador();
	}
}
