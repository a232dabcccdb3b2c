package elvivel.jadix.interno;

import elvivel.pichador.TipoPichador;

/**
 * Representa uma fabrica de pichadores. Seu unico metodo
 * criarPichador() se encarrega de criar um pichador
 * 
 * 
 */
public interface IFabricaDePichadores extends Servico{

	/**
	 * Cria um pichador e retorna para o usuario
	 * 
	 * @return o pichador que ira preencher o componente
	 */
	public TipoPichador criarPichador();
}
