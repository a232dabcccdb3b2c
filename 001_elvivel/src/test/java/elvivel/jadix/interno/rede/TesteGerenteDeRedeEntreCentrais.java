/*
 * Checks that a handler installed through one ImplementacaoDoGerenteDeRede hears what another says
 * over a second DisseminadorDeEventos. With parameter 7, "ola número" arrives as the symbol ola
 * and the number 7.
 */
package elvivel.jadix.interno.rede;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import junit.framework.TestCase;
import elvivel.jadix.interno.rede.fachadaTelis.DisseminadorDeEventos;
import elvivel.jadix.interno.rede.fachadaTelis.TratadorDeEventosDeRede;
import elvivel.jadix.tiposPrimitivos.Palavra;

public class TesteGerenteDeRedeEntreCentrais extends TestCase {

	public void testeTratadorInstaladoRecebeODitoPorOutraCentral() throws Exception {
		final List<List<Palavra>> recebidos = new Vector<List<Palavra>>();
		DisseminadorDeEventos ouvinte = new DisseminadorDeEventos();
		DisseminadorDeEventos falante = new DisseminadorDeEventos();
		try {
			new ImplementacaoDoGerenteDeRede(ouvinte).instalarTratador("ola número", new TratadorDeEventosDeRede() {
				public void seDito(List<Palavra> evento) {
					recebidos.add(evento);
				}
			});
			// Delivery is asynchronous. The pause and the polling loop below wait up to about five
			// seconds in all.
			Thread.sleep(500);
			new ImplementacaoDoGerenteDeRede(falante).fixarParametro(7).dizer("ola número");
			for (int i = 0; i < 100 && recebidos.isEmpty(); i++)
				Thread.sleep(50);
			assertEquals(Arrays.asList(Palavra.criarSimbolo("ola"), Palavra.criarNumero(7)), recebidos.get(0));
		} finally {
			// Both disseminators are closed even when the assertion fails.
			ouvinte.fechar();
			falante.fechar();
		}
	}
}
