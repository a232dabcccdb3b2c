package elvivel.jadix.interno;

import elvivel.jadix.fachada.TiposDeComponentesDix;

import junit.framework.TestCase;

/**
 * 
 *Essa é uma classe de Teste uma vez que as classes precisam de um lugara para execução das
 *funcionalidades.
 *
 */
public class TesteComponentes extends TestCase {

	/**
	 * Testa o código de criação de um componente a partir do seu nome.
	 */
	public void testeObterCódigoParaCriaçãoRetornaValorCorreto(){
		// The expected code is the type's constructor name with the component name in double
		// quotes.
		assertEquals("Botao(\"umBotao\")", TiposDeComponentesDix.BOTÃO.obterCódigoParaCriação("umBotao"));
	}
}
