/*
 * Base aplique that builds its collaborators at construction: an event disseminator, a network
 * manager wired to that disseminator, a page, a band factory and a mouse-handler list that starts
 * with one stub handler. The host injects the applet afterwards through fixarApplet, and
 * obterBanda depends on it, since the band's location comes from the applet's code base.
 * fecharComunicacao closes whichever disseminator is current, so one swapped in by
 * fixarDisseminadorDeEventos is the one closed, while the network manager was built with the
 * original.
 */
package elvivel.jadix;

import elvivel.jadix.banda.Banda;
import elvivel.jadix.banda.FabricaDeBanda;
import elvivel.jadix.fachada.GerenteDeRede;
import elvivel.jadix.fachada.PaginaDix;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.jadix.interno.ImplementacaoPaginaDix;
import elvivel.jadix.interno.rede.ImplementacaoDoGerenteDeRede;
import elvivel.jadix.interno.rede.fachadaTelis.DisseminadorDeEventos;
import elvivel.jadix.interno.rede.fachadaTelis.DisseminadorDeEventosNulo;
import elvivel.jadix.interno.rede.fachadaTelis.IDisseminadorDeEventos;
import elvivel.jadix.interno.tratadores.TratadorDixStub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JApplet;

public abstract class ApliqueSemPichador implements ApliqueJadix {

	/**
	 * Starts as the null disseminator, but the constructor replaces it at once.
	 */
	private IDisseminadorDeEventos disseminadorDeEventos = new DisseminadorDeEventosNulo();
	private JApplet appletJadix;
	private PaginaDix paginaDix;
	private List<TratadorDixAbstrato> listaDeTratadoresDeEventosDeMouse;

	private GerenteDeRede gerenteDeRede;
	private FabricaDeBanda fabrica;

	public ApliqueSemPichador() {
		disseminadorDeEventos = new DisseminadorDeEventos();
		gerenteDeRede = new ImplementacaoDoGerenteDeRede(this.disseminadorDeEventos);
		paginaDix = new ImplementacaoPaginaDix();
		fabrica = new FabricaDeBanda();
		// The applet iterates the list on the interface thread while the aplique may add handlers
		// from its own thread, so each iteration walks a copy.
		listaDeTratadoresDeEventosDeMouse = new CopyOnWriteArrayList<TratadorDixAbstrato>();
		// The stub makes the list non-empty from the start, so index 0 always holds a handler.
		listaDeTratadoresDeEventosDeMouse.add(new TratadorDixStub());
	}

	public void iniciar() {

	}

	private String obterCaminhoCompletoDoDiretórioDoBinárioDoAplique() {
		return appletJadix.getCodeBase() + "/" + obterNomeDoDiretórioOndeSeEncontraApplet();
	}

	/**
	 * Package part of the runtime class name with its dots kept: elvivel.jadix.Aplique gives
	 * "elvivel.jadix". A default-package class gives "".
	 */
	private String obterNomeDoDiretórioOndeSeEncontraApplet() {


		String nomeDaClasse = getClass().getName();
		int ultimoPonto = nomeDaClasse.lastIndexOf('.');

		if (ultimoPonto == (-1)) {
			return "";
		}

		return nomeDaClasse.substring(0, ultimoPonto);
	}

	public JApplet obterApplet() {
		return appletJadix;
	}

	public GerenteDeRede obterGerenteDeRede() {
		return gerenteDeRede;
	}

	public PaginaDix obterPaginaDix() {
		return paginaDix;
	}

	/**
	 * Appends without checking for duplicates, so a handler registered twice is called twice per
	 * event.
	 */
	public void cadastrarTratadorDeEventos(TratadorDixAbstrato tratadorDeEventosDeMouse) {
		listaDeTratadoresDeEventosDeMouse.add(tratadorDeEventosDeMouse);

	}
	public List<TratadorDixAbstrato> obterTratadoresDeEventosDeMouse() {
		return listaDeTratadoresDeEventosDeMouse;
	}

	/**
	 * Once an applet is set, it is invalidated so its layout is redone. The network manager built
	 * in the constructor does not see the new disseminator.
	 */
	protected void fixarDisseminadorDeEventos(IDisseminadorDeEventos disseminadorDeEventos) {
		this.disseminadorDeEventos = disseminadorDeEventos;
		
		if (appletJadix != null) appletJadix.invalidate();
			
	}

	protected void fixarApplet(JApplet appletJadix) {
		this.appletJadix = appletJadix;
	}

	protected void fecharComunicacao() {
		disseminadorDeEventos.fechar();
	}

	/**
	 * Each call asks the factory for the band at the aplique's binary directory path, so the
	 * applet must already be set.
	 */
	public Banda obterBanda() {
		return fabrica.obterBanda(obterCaminhoCompletoDoDiretórioDoBinárioDoAplique());
	}
}
