/*
 * Tests a Comutador that relays tuples between socket connections. Each test starts switches on
 * local ports and opens Cliente connections. The clients install masks with instalarTratador and
 * send tuples with dizer, and the test checks which tuples each client receives. tearDown closes
 * every client and switch recorded in the two lists, so later tests can reuse the same ports. A
 * mask travels over one connection and a tuple over another, so each test first uses
 * dizerAtéChegar to make sure the masks are in place.
 */
package br.ufsc.edugraf.servidorDeEstimulos.servidor;

import static br.ufsc.edugraf.servidorDeEstimulos.base.ComandoDoPacoteDeRede.*;

import br.ufsc.edugraf.servidorDeEstimulos.FabricaDeServidoresLocais;
import br.ufsc.edugraf.servidorDeEstimulos.Simbolo;
import br.ufsc.edugraf.servidorDeEstimulos.Tupla;
import br.ufsc.edugraf.servidorDeEstimulos.base.ComandoDoPacoteDeRede;
import br.ufsc.edugraf.servidorDeEstimulos.base.Conexao;
import br.ufsc.edugraf.servidorDeEstimulos.base.PacoteDeRede;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import junit.framework.TestCase;

public class TesteComutador extends TestCase {
	private final List<Comutador> comutadores = new ArrayList<Comutador>();
	private final List<Cliente> clientes = new ArrayList<Cliente>();

	/** Cliente de teste: guarda as tuplas que recebe */
	class Cliente extends Conexao {
		final LinkedBlockingQueue<Tupla> recebidas = new LinkedBlockingQueue<Tupla>();

		Cliente(int porta) throws Exception {
			inicializarConexao(new Socket("localhost", porta));
			clientes.add(this);
		}

		protected void processarPacote(PacoteDeRede pacote) {
			recebidas.add(pacote.obterParametro());
		}

		Cliente enviar(ComandoDoPacoteDeRede comando, Object... estimulo) {
			enviarPacote(new PacoteDeRede(comando, tupla(estimulo)));
			return this;
		}

		/** A próxima tupla recebida, pulando cópias atrasadas da tupla de sincronização */
		Tupla receber(long ms, Tupla pular) throws Exception {
			Tupla recebida;
			while ((recebida = recebidas.poll(ms, TimeUnit.MILLISECONDS)) != null && recebida.equals(pular));
			return recebida;
		}

		/** Diz até que o outro receba (as máscaras dele chegam ao comutador por outra conexão) */
		Tupla dizerAtéChegar(Cliente outro, Object... estimulo) throws Exception {
			Tupla recebida = null;
			// Up to 50 tries, each waiting 100 ms, about 5 seconds in all; copies from earlier
			// tries may still arrive later, and receber's pular argument skips them.
			for (int i = 0; i < 50 && recebida == null; i++) {
				enviar(dizer, estimulo);
				recebida = outro.receber(100, null);
			}
			return recebida;
		}
	}

	static Tupla tupla(Object... estimulo) {
		Tupla tupla = new Tupla();
		tupla.fixarEstimulo(new ArrayList<Object>(Arrays.asList(estimulo)));
		// Expected tuples are built the same way as sent ones, with alcance internet.
		tupla.fixarAlcance("internet");
		return tupla;
	}

	static Simbolo s(String nome) {
		return new Simbolo(nome);
	}

	Comutador comutador(int porta, int central) throws Exception {
		Comutador comutador = new Comutador(porta);
		comutadores.add(comutador);
		comutador.iniciar();
		// A central port of 0 means no central; otherwise a Roteador to the central is attached as
		// an observer.
		if (central > 0) {
			comutador.adicionarObservadorDoServidor(new Roteador("localhost", central));
		}
		return comutador;
	}

	protected void tearDown() throws Exception {
		for (Cliente cliente : clientes) {
			cliente.fechar();
		}
		for (Comutador comutador : comutadores) {
			comutador.fechar();
		}
	}

	public void testeComutadorLocalSemCentral() throws Exception {
		FabricaDeServidoresLocais fabrica = new FabricaDeServidoresLocais();
		comutadores.add(fabrica.criarServidorLocal(15085)); // não há comutador central na 5087
		// The port is already taken, so a second local server is expected to be null.
		assertNull(fabrica.criarServidorLocal(15085));
		Cliente a = new Cliente(15085), b = new Cliente(15085);
		b.enviar(instalarTratador, s("ola"), s("número"));
		assertEquals(tupla(s("ola"), 10.0), a.dizerAtéChegar(b, s("ola"), 10));
	}

	public void testeFiltros() throws Exception {
		comutador(15085, 0);
		Cliente a = new Cliente(15085), b = new Cliente(15085);
		b.enviar(instalarTratador, s("ola"), s("texto")).enviar(instalarTratador, s("ola"), s("número"));
		// The sync tuple [ola []] matches b's lista mask, so once it arrives, all three masks are
		// installed.
		Tupla sinc = a.dizerAtéChegar(b.enviar(instalarTratador, s("ola"), s("lista")), s("ola"), new ArrayList<Object>());
		// [ola texto] has a symbol in second place and ["ola" "oi"] a string in first place; the
		// asserts expect b's next tuple to be [ola "oi"], so neither of those two is delivered.
		// The integer 2 arrives as 2.0.
		a.enviar(dizer, s("ola"), s("texto")).enviar(dizer, "ola", "oi").enviar(dizer, s("ola"), "oi");
		a.enviar(dizer, s("ola"), 2);
		assertEquals(tupla(s("ola"), "oi"), b.receber(2000, sinc));
		assertEquals(tupla(s("ola"), 2.0), b.receber(2000, sinc));
	}

	public void testeSemEcoEUmaVezPorConexao() throws Exception {
		comutador(15085, 0);
		Cliente a = new Cliente(15085), b = new Cliente(15085);
		b.enviar(instalarTratador, s("x"), s("número")).enviar(instalarTratador, s("x"), 1.0);
		// Both of b's masks match [x 1], and a has a matching mask of its own.
		Tupla sinc = a.enviar(instalarTratador, s("x"), s("número")).dizerAtéChegar(b.enviar(instalarTratador, s("p")), s("p"));
		a.enviar(dizer, s("x"), 1);
		assertEquals(tupla(s("x"), 1.0), b.receber(2000, sinc));
		// Only one copy reaches b, and none returns to a, the sender.
		assertNull(b.receber(300, sinc));
		assertNull(a.recebidas.poll());
		a.enviar(fechar);
		// Waits up to about 5 seconds for the connection to become inactive after the fechar
		// command.
		for (int i = 0; i < 50 && a.estaAtiva(); i++) {
			Thread.sleep(100);
		}
		assertFalse(a.estaAtiva());
	}

	public void testeDoisComutadoresPeloCentral() throws Exception {
		comutador(15087, 0);
		// Both edge switches route through the central at 15087, so b's mask on 15086 must reach a
		// tuple sent to 15085.
		comutador(15085, 15087);
		comutador(15086, 15087);
		Cliente a = new Cliente(15085), b = new Cliente(15086);
		b.enviar(instalarTratador, s("ola"), s("texto"));
		assertEquals(tupla(s("ola"), "oi"), a.dizerAtéChegar(b, s("ola"), "oi"));
	}

}
